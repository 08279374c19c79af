// Small replacement for the ActiveAndroid ORM: runs an UPDATE on a model's table.
package com.activeandroid.query;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

public final class Update {
    private final Class<? extends Model> mType;

    public Update(Class<? extends Model> type) {
        mType = type;
    }

    public Set set(String set) {
        return new Set(set);
    }

    /** UPDATE ... SET with an optional WHERE. */
    public final class Set {
        private final String mSet;
        private String mWhere;

        Set(String set) {
            mSet = set;
        }

        public Set where(String where) {
            mWhere = where;
            return this;
        }

        String toSql() {
            return "UPDATE " + From.tableName(mType) + " SET " + mSet + (mWhere != null ? " WHERE " + mWhere : "");
        }

        public void execute() {
            ActiveAndroid.getDatabase().execSQL(toSql());
        }
    }
}
