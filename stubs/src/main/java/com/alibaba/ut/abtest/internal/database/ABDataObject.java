// Stand-in for the UT A/B SDK's user row base (com.alibaba.ut.abtest.internal.database.ABDataObject): a row's id, its
// owner (the user id it was kept for) and its times.
package com.alibaba.ut.abtest.internal.database;

import android.content.ContentValues;
import android.database.Cursor;

public abstract class ABDataObject extends DataObject {
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OWNER_ID = "owner_id";
    public static final String COLUMN_CREATE_TIME = "create_time";
    public static final String COLUMN_MODIFIED_TIME = "modified_time";

    private long id;
    private String ownerId;
    private long createTime;
    private long modifiedTime;

    public ABDataObject() {
    }

    public ABDataObject(Cursor cursor) {
        id = getLong(cursor, COLUMN_ID);
        ownerId = getString(cursor, COLUMN_OWNER_ID);
        createTime = getLong(cursor, COLUMN_CREATE_TIME);
        modifiedTime = getLong(cursor, COLUMN_MODIFIED_TIME);
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        if (id > 0) {
            values.put(COLUMN_ID, id);
        }
        values.put(COLUMN_OWNER_ID, ownerId);
        values.put(COLUMN_CREATE_TIME, createTime);
        values.put(COLUMN_MODIFIED_TIME, modifiedTime);
        return values;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }
}
