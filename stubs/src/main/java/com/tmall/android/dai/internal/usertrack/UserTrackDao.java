// Stand-in for the on-device AI SDK's tracked event store (com.tmall.android.dai.internal.usertrack.UserTrackDao): rows of UserTrackDO in the
// app's SQLite database "dai_usertrack.db"; where clauses take their values as parameters.
package com.tmall.android.dai.internal.usertrack;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.android.dai.internal.DaiEnvironment;

import java.util.ArrayList;
import java.util.List;

public class UserTrackDao extends SQLiteOpenHelper {
    private static final String TABLE = "usertrack";

    public UserTrackDao() {
        super(DaiEnvironment.getInstance().getContext(), "dai_usertrack.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT, page_name TEXT,"
                + " event_id INTEGER, arg1 TEXT, arg2 TEXT, arg3 TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(UserTrackDO event) {
        ContentValues values = new ContentValues();
        values.put("owner_id", event.getOwnerId());
        values.put("page_name", event.getPageName());
        values.put("event_id", event.getEventId());
        values.put("arg1", event.getArg1());
        values.put("arg2", event.getArg2());
        values.put("arg3", event.getArg3());
        values.put("create_time", event.getCreateTime());
        return getWritableDatabase().insert(TABLE, null, values);
    }

    public int delete(String where, String[] args) {
        return getWritableDatabase().delete(TABLE, where, args);
    }

    public long count() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public List<UserTrackDO> query(String where, String orderBy, int offset, int limit, String[] args) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, orderBy, offset + "," + limit);
        List<UserTrackDO> result = new ArrayList<UserTrackDO>();
        try {
            while (cursor.moveToNext()) {
                UserTrackDO event = new UserTrackDO();
                event.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                event.setOwnerId(cursor.getString(cursor.getColumnIndexOrThrow("owner_id")));
                event.setPageName(cursor.getString(cursor.getColumnIndexOrThrow("page_name")));
                event.setEventId(cursor.getInt(cursor.getColumnIndexOrThrow("event_id")));
                event.setArg1(cursor.getString(cursor.getColumnIndexOrThrow("arg1")));
                event.setArg2(cursor.getString(cursor.getColumnIndexOrThrow("arg2")));
                event.setArg3(cursor.getString(cursor.getColumnIndexOrThrow("arg3")));
                event.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                result.add(event);
            }
        } finally {
            cursor.close();
        }
        return result;
    }
}
