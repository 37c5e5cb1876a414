// Stand-in for LitePal's base class of the same name (no registry here serves LitePal): each subclass is a
// table named after the class, each of its fields a column.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;

import org.litepal.LitePal;

import java.util.HashSet;
import java.util.Set;

/**
 * Only these four calls exist in this stub. LitePal's LitePalSupport also has delete, isSaved and
 * getBaseObjId.
 */
public class LitePalSupport {
    long baseObjId;
    private final Set<String> fieldsToSetToDefault = new HashSet<>();

    /** Inserts the object, or updates its row when it was saved or found before. */
    public boolean save() {
        ContentValues values = LitePal.toValues(this, false);
        if (baseObjId > 0) {
            return LitePal.database(getClass()).update(LitePal.table(getClass()), values, "id = ?",
                    new String[]{String.valueOf(baseObjId)}) > 0;
        }
        baseObjId = LitePal.database(getClass()).insert(LitePal.table(getClass()), null, values);
        return baseObjId > 0;
    }

    /** Updates every row that matches the conditions with all of this object's fields, or saves it when none does. */
    public boolean saveOrUpdate(String... conditions) {
        Cursor cursor = LitePal.database(getClass()).query(LitePal.table(getClass()), new String[]{"id"},
                LitePal.clause(conditions),
                LitePal.args(conditions), null, null, null);
        try {
            if (!cursor.moveToFirst()) return save();
            do {
                baseObjId = cursor.getLong(0);
                save();
            } while (cursor.moveToNext());
            return true;
        } finally {
            cursor.close();
        }
    }

    /** Writes the fields that differ from their defaults, and those named in setToDefault, to the matching rows. */
    public int updateAll(String... conditions) {
        ContentValues values = LitePal.toValues(this, true);
        for (String column : fieldsToSetToDefault) {
            LitePal.putDefault(values, getClass(), column);
        }
        fieldsToSetToDefault.clear();
        if (values.size() == 0) return 0;
        return LitePal.database(getClass()).update(LitePal.table(getClass()), values, LitePal.clause(conditions),
                LitePal.args(conditions));
    }

    /** Marks a field to be written with its default value by the next updateAll. */
    public void setToDefault(String fieldName) {
        fieldsToSetToDefault.add(fieldName);
    }
}
