// Small replacement for the ActiveAndroid ORM: builds and runs a query that returns rows of one
// model's table, optionally joined with other tables.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Table;

import java.util.ArrayList;
import java.util.List;

public final class From<T extends Model> {
    private final Class<T> mType;
    private final boolean mDistinct;
    private final StringBuilder mJoins = new StringBuilder();
    private final StringBuilder mWhere = new StringBuilder();
    private final List<String> mArgs = new ArrayList<>();
    private String mGroupBy;
    private String mOrderBy;

    From(Class<T> type, boolean distinct) {
        mType = type;
        mDistinct = distinct;
    }

    /** A join whose condition on() gives. */
    public final class Join {
        public From<T> on(String condition) {
            mJoins.append(" ON ").append(condition);
            return From.this;
        }
    }

    public Join join(Class<? extends Model> table) {
        mJoins.append(" JOIN ").append(tableName(table));
        return new Join();
    }

    /** Adds a condition, joined to earlier ones with AND; args fill its '?' placeholders. */
    public From<T> where(String clause, Object... args) {
        mWhere.append(mWhere.length() == 0 ? "(" : " AND (").append(clause).append(')');
        for (Object a : args) mArgs.add(String.valueOf(a));
        return this;
    }

    public From<T> groupBy(String groupBy) {
        mGroupBy = groupBy;
        return this;
    }

    public From<T> orderBy(String orderBy) {
        mOrderBy = orderBy;
        return this;
    }

    /** The SQL this query runs. */
    String toSql() {
        String table = tableName(mType);
        StringBuilder sql = new StringBuilder("SELECT ");
        if (mDistinct) sql.append("DISTINCT ");
        sql.append(table).append(".* FROM ").append(table).append(mJoins);
        if (mWhere.length() > 0) sql.append(" WHERE ").append(mWhere);
        if (mGroupBy != null) sql.append(" GROUP BY ").append(mGroupBy);
        if (mOrderBy != null) sql.append(" ORDER BY ").append(mOrderBy);
        return sql.toString();
    }

    public ArrayList<T> execute() {
        return query(toSql());
    }

    /** The first row, or null when there is none. Only that row is read. */
    public T executeSingle() {
        ArrayList<T> rows = query(toSql() + " LIMIT 1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    private ArrayList<T> query(String sql) {
        ArrayList<T> rows = new ArrayList<>();
        Cursor c = ActiveAndroid.getDatabase().rawQuery(sql, mArgs.toArray(new String[0]));
        try {
            while (c.moveToNext()) {
                T row = mType.getDeclaredConstructor().newInstance();
                row.loadFromCursor(c);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return rows;
    }

    static String tableName(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }
}
