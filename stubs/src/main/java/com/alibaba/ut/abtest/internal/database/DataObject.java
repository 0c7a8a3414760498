// Stand-in for the UT A/B SDK's row base (com.alibaba.ut.abtest.internal.database.DataObject): a row's values, and
// helpers that read a column of a cursor (a missing column gives the type's default).
package com.alibaba.ut.abtest.internal.database;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class DataObject {

    public abstract ContentValues toContentValues();

    protected String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }

    protected long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getLong(index);
    }

    protected int getInt(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? 0 : cursor.getInt(index);
    }
}
