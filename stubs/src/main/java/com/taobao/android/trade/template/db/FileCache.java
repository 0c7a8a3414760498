// Stand-in for the trade template SDK's FileCache: files in one folder, indexed by key in a small database; past the capacity the oldest are deleted (a listener hears of each).
package com.taobao.android.trade.template.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class FileCache {

    public static class CacheEntry {
        public File cacheFile;
        public String tag;
    }

    public interface OnDeleteFileListener {
        void beforeDeleteFile(File file);

        void afterDeleteFile();
    }

    private OnDeleteFileListener deleteListener;

    private final Context context;
    private final String dbName;
    private final long capacity;
    private SQLiteDatabase db;

    public FileCache(Context context, File dir, String dbName, long capacity) {
        this.context = context.getApplicationContext();
        this.dbName = dbName;
        this.capacity = capacity;
    }

    public void setOnDeleteFileListener(OnDeleteFileListener listener) {
        deleteListener = listener;
    }

    public synchronized void initialize() {
        if (db == null) {
            db = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            db.execSQL("CREATE TABLE IF NOT EXISTS files (key TEXT PRIMARY KEY, path TEXT, size INTEGER, time INTEGER)");
        }
    }

    public synchronized CacheEntry lookup(String key) {
        initialize();
        try (Cursor c = db.rawQuery("SELECT path FROM files WHERE key = ?", new String[]{key})) {
            if (!c.moveToFirst()) {
                return null;
            }
            CacheEntry entry = new CacheEntry();
            entry.cacheFile = new File(c.getString(0));
            entry.tag = key;
            return entry;
        }
    }

    public synchronized void store(String key, File file) {
        initialize();
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("path", file.getAbsolutePath());
        values.put("size", file.length());
        values.put("time", System.currentTimeMillis());
        db.insertWithOnConflict("files", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        long total = 0;
        try (Cursor c = db.rawQuery("SELECT key, path, size FROM files ORDER BY time DESC", null)) {
            while (c.moveToNext()) {
                total += c.getLong(2);
                if (total > capacity) {
                    File old = new File(c.getString(1));
                    if (deleteListener != null) {
                        deleteListener.beforeDeleteFile(old);
                    }
                    old.delete();
                    if (deleteListener != null) {
                        deleteListener.afterDeleteFile();
                    }
                    db.delete("files", "key = ?", new String[]{c.getString(0)});
                }
            }
        }
    }

    public static void deleteFiles(Context context, File dir, String dbName) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        context.deleteDatabase(dbName);
    }
}
