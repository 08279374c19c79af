// Small replacement for the ActiveAndroid ORM: a table row mapped onto the @Column fields of a
// subclass, with the id column kept as getId().
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model implements Serializable {
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Updates the row whose id column equals getId(), or inserts one when there is no id or no
     * such row. The id column's value comes from a field mapped to that column when there is one.
     */
    public final void save() {
        Table table = getClass().getAnnotation(Table.class);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                put(values, f.getAnnotation(Column.class).name(), f.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        SQLiteDatabase db = ActiveAndroid.getDatabase();
        if (mId != null
                && db.update(table.name(), values, table.id() + " = ?", new String[]{mId.toString()}) > 0) {
            return;
        }
        long row = db.insert(table.name(), null, values);
        Object id = values.get(table.id());
        mId = id instanceof Number ? ((Number) id).longValue() : row;
    }

    /** Fills getId() and the @Column fields from the current row, by column name. */
    public final void loadFromCursor(Cursor c) {
        int i = c.getColumnIndex(getClass().getAnnotation(Table.class).id());
        if (i >= 0 && !c.isNull(i)) mId = c.getLong(i);
        try {
            for (Field f : columns(getClass())) {
                i = c.getColumnIndex(f.getAnnotation(Column.class).name());
                if (i < 0) continue;
                Class<?> type = f.getType();
                if (c.isNull(i)) {
                    if (!type.isPrimitive()) f.set(this, null);
                } else if (type == int.class || type == Integer.class) {
                    f.set(this, c.getInt(i));
                } else if (type == long.class || type == Long.class) {
                    f.set(this, c.getLong(i));
                } else if (type == double.class || type == Double.class) {
                    f.set(this, c.getDouble(i));
                } else if (type == boolean.class || type == Boolean.class) {
                    f.set(this, c.getInt(i) != 0);
                } else {
                    f.set(this, c.getString(i));
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (; cls != Model.class; cls = cls.getSuperclass()) {
            for (Field f : cls.getDeclaredFields()) {
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static void put(ContentValues values, String key, Object v) {
        if (v == null) values.putNull(key);
        else if (v instanceof Integer) values.put(key, (Integer) v);
        else if (v instanceof Long) values.put(key, (Long) v);
        else if (v instanceof Double) values.put(key, (Double) v);
        else if (v instanceof Boolean) values.put(key, (Boolean) v ? 1 : 0);
        else values.put(key, v.toString());
    }
}
