// Small replacement for the ActiveAndroid ORM: starts a SELECT over a model's table.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    private boolean mDistinct;

    public Select distinct() {
        mDistinct = true;
        return this;
    }

    public <T extends Model> From<T> from(Class<T> table) {
        return new From<>(table, mDistinct);
    }
}
