// Stand-in for the on-device AI SDK's data channel cache store (com.tmall.android.dai.internal.datachannel.DataChannelCacheDao): rows of
// DataChannelCache in the app's SQLite database "dai_datachannel.db"; where clauses take their values as parameters.
package com.tmall.android.dai.internal.datachannel;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.android.dai.internal.DaiEnvironment;

import java.util.ArrayList;
import java.util.List;

public class DataChannelCacheDao extends SQLiteOpenHelper {
    private static final String TABLE = "data_channel_cache";

    public DataChannelCacheDao() {
        super(DaiEnvironment.getInstance().getContext(), "dai_datachannel.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, owner_id TEXT, api TEXT, param TEXT,"
                + " data TEXT, create_time INTEGER, expire_in INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insert(DataChannelCache cache) {
        ContentValues values = new ContentValues();
        values.put("owner_id", cache.getOwnerId());
        values.put("api", cache.getApi());
        values.put("param", cache.getParam());
        values.put("data", cache.getData());
        values.put("create_time", cache.getCreateTime());
        values.put("expire_in", cache.getExpireIn());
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

    public List<DataChannelCache> query(String where, String orderBy, int offset, int limit, String[] args) {
        Cursor cursor = getReadableDatabase().query(TABLE, null, where, args, null, null, orderBy, offset + "," + limit);
        List<DataChannelCache> result = new ArrayList<DataChannelCache>();
        try {
            while (cursor.moveToNext()) {
                DataChannelCache cache = new DataChannelCache();
                cache.setId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                cache.setOwnerId(cursor.getString(cursor.getColumnIndexOrThrow("owner_id")));
                cache.setApi(cursor.getString(cursor.getColumnIndexOrThrow("api")));
                cache.setParam(cursor.getString(cursor.getColumnIndexOrThrow("param")));
                cache.setData(cursor.getString(cursor.getColumnIndexOrThrow("data")));
                cache.setCreateTime(cursor.getLong(cursor.getColumnIndexOrThrow("create_time")));
                cache.setExpireIn(cursor.getLong(cursor.getColumnIndexOrThrow("expire_in")));
                result.add(cache);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /** The first row that matches, in the given order (any order when null); null if none. */
    public Object uniqueResult(String orderBy, String where, String[] args) {
        List<DataChannelCache> rows = query(where, orderBy, 0, 1, args);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
