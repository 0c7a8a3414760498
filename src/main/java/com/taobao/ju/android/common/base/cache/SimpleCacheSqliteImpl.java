package com.taobao.ju.android.common.base.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * SimpleCache kept in one table per tag of a SQLite file. Entries older than maxAgeMillis (0: no
 * limit) read as absent.
 */
public class SimpleCacheSqliteImpl implements SimpleCache {

    private final SQLiteOpenHelper helper;
    private final String table;
    private final long maxAgeMillis;

    public SimpleCacheSqliteImpl(Context context, String dbName, String tagName, int version, long maxAgeMillis) {
        this.table = "t_" + tagName.replaceAll("\\W", "_");
        this.maxAgeMillis = maxAgeMillis;
        this.helper = new SQLiteOpenHelper(context, dbName, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + table
                + " (k TEXT PRIMARY KEY, v TEXT, t INTEGER)");
    }

    private String fresh() {
        return maxAgeMillis > 0 ? " WHERE t >= " + (System.currentTimeMillis() - maxAgeMillis) : "";
    }

    @Override
    public String get(String key) {
        Cursor c = helper.getReadableDatabase().query(table, new String[]{"v", "t"}, "k=?", new String[]{key}, null, null, null);
        try {
            if (c.moveToFirst() && (maxAgeMillis <= 0 || c.getLong(1) >= System.currentTimeMillis() - maxAgeMillis)) {
                return c.getString(0);
            }
            return null;
        } finally {
            c.close();
        }
    }

    @Override
    public String put(String key, String value) {
        String old = get(key);
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        values.put("t", System.currentTimeMillis());
        helper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return old;
    }

    @Override
    public String remove(String key) {
        String old = get(key);
        helper.getWritableDatabase().delete(table, "k=?", new String[]{key});
        return old;
    }

    @Override
    public ArrayList<String> getLatest(int latestToken) {
        ArrayList<String> list = new ArrayList<String>();
        for (CacheObject o : getLatestCacheObject(latestToken)) {
            list.add(o.value);
        }
        return list;
    }

    @Override
    public ArrayList<CacheObject> getLatestCacheObject(int latestToken) {
        ArrayList<CacheObject> list = new ArrayList<CacheObject>();
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT k, v, t FROM " + table + fresh()
                + " ORDER BY t DESC, rowid DESC LIMIT ?", new String[]{String.valueOf(latestToken)});
        try {
            while (c.moveToNext()) {
                CacheObject o = new CacheObject(c.getString(0), c.getString(1));
                o.cacheTime = c.getLong(2);
                list.add(o);
            }
        } finally {
            c.close();
        }
        return list;
    }

    @Override
    public void deleteOldest(int oldToken) {
        helper.getWritableDatabase().execSQL("DELETE FROM " + table + " WHERE k NOT IN (SELECT k FROM " + table
                + " ORDER BY t DESC, rowid DESC LIMIT ?)", new Object[]{oldToken});
    }

    @Override
    public void removeAll() {
        helper.getWritableDatabase().delete(table, null, null);
    }

    @Override
    public void close() {
        helper.close();
    }
}
