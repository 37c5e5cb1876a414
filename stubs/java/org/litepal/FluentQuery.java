// Stand-in for LitePal's query chain of the same name (no registry here serves LitePal).
package org.litepal;

import android.database.Cursor;

import java.util.List;

/** Collects select / where / order / limit / offset, then runs them with find or count. */
public class FluentQuery {
    String[] columns;
    String[] conditions;
    String orderBy;
    String limit;
    String offset;

    public FluentQuery select(String... columns) {
        this.columns = columns;
        return this;
    }

    public FluentQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    public FluentQuery offset(int value) {
        offset = String.valueOf(value);
        return this;
    }

    /**
     * Only find and count run the query in this stub. LitePal's FluentQuery also has findFirst,
     * findLast, max, min, sum and average.
     */
    public <T> List<T> find(Class<T> modelClass) {
        String[] select = null;
        if (columns != null) {
            select = new String[columns.length + 1];
            select[0] = "id";
            System.arraycopy(columns, 0, select, 1, columns.length);
        }
        // SQLite takes an offset only after a limit; -1 means no limit.
        String range = offset == null ? limit : offset + "," + (limit == null ? "-1" : limit);
        Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), select, LitePal.clause(conditions),
                LitePal.args(conditions), null, null, orderBy, range);
        return LitePal.read(modelClass, cursor);
    }

    public int count(Class<?> modelClass) {
        Cursor cursor = LitePal.database(modelClass).query(LitePal.table(modelClass), new String[]{"count(1)"},
                LitePal.clause(conditions), LitePal.args(conditions), null, null, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
