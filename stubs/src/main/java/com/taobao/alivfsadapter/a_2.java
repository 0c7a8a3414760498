// Stand-in for the file storage adapter com.taobao.alivfsadapter.a_2: initializing it gives the AVFS SDK its application
// and a database factory over the platform's SQLite.
package com.taobao.alivfsadapter;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSDBCursor;
import com.taobao.alivfssdk.adapter.AVFSDBFactory;
import com.taobao.alivfssdk.adapter.AVFSDataBase;

import java.io.File;

public class a_2 {

    private static final a_2 sInstance = new a_2();
    private boolean mInitialized;

    public static a_2 getInstance() {
        return sInstance;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public synchronized void ensureInitialized(Application application) {
        if (!mInitialized) {
            AVFSAdapterManager.getInstance().setApplication(application);
            AVFSAdapterManager.getInstance().setDBFacroty(new SQLiteFactory());
            mInitialized = true;
        }
    }

    /** Opens (creating) the database file at the path; the name of an encrypted one is not used. */
    static class SQLiteFactory extends AVFSDBFactory {
        @Override
        public AVFSDataBase createDataBase(String dbPath) {
            return new SQLiteBase(dbPath);
        }

        @Override
        public AVFSDataBase createDataBase(String dbPath, String dbName) {
            return new SQLiteBase(dbPath);
        }

        @Override
        public AVFSDataBase createDataBase(String dbPath, int maxVersion) {
            return new SQLiteBase(dbPath);
        }

        @Override
        public AVFSDataBase createDataBase(String dbPath, String dbName, int maxVersion) {
            return new SQLiteBase(dbPath);
        }
    }

    static class SQLiteBase extends AVFSDataBase {
        private final SQLiteDatabase db;

        SQLiteBase(String path) {
            super(path, 1);
            new File(path).getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(path, null);
        }

        @Override
        public boolean execUpdate(String sql) {
            db.execSQL(sql);
            return true;
        }

        @Override
        public boolean execUpdate(String sql, Object... args) {
            db.execSQL(sql, args);
            return true;
        }

        @Override
        public AVFSDBCursor execQuery(String sql) {
            return new SQLiteCursor(db.rawQuery(sql, null));
        }

        @Override
        public AVFSDBCursor execQuery(String sql, Object... args) {
            String[] values = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                values[i] = String.valueOf(args[i]);
            }
            return new SQLiteCursor(db.rawQuery(sql, values));
        }

        @Override
        public int close() {
            db.close();
            return 0;
        }
    }

    static class SQLiteCursor extends AVFSDBCursor {
        private final Cursor cursor;

        SQLiteCursor(Cursor cursor) {
            this.cursor = cursor;
        }

        @Override public int getColumnCount() { return cursor.getColumnCount(); }
        @Override public int getColumnIndex(String columnName) { return cursor.getColumnIndex(columnName); }
        @Override public String getColumnName(int columnIndex) { return cursor.getColumnName(columnIndex); }
        @Override public boolean next() { return cursor.moveToNext(); }
        @Override public void close() { cursor.close(); }
        @Override public int getType(int columnIndex) { return cursor.getType(columnIndex); }
        @Override public int getInt(int columnIndex) { return cursor.getInt(columnIndex); }
        @Override public long getLong(int columnIndex) { return cursor.getLong(columnIndex); }
        @Override public double getDouble(int columnIndex) { return cursor.getDouble(columnIndex); }
        @Override public String getString(int columnIndex) { return cursor.getString(columnIndex); }
        @Override public byte[] getBytes(int columnIndex) { return cursor.getBlob(columnIndex); }
        @Override public int getType(String columnName) { return getType(getColumnIndex(columnName)); }
        @Override public int getInt(String columnName) { return getInt(getColumnIndex(columnName)); }
        @Override public long getLong(String columnName) { return getLong(getColumnIndex(columnName)); }
        @Override public double getDouble(String columnName) { return getDouble(getColumnIndex(columnName)); }
        @Override public String getString(String columnName) { return getString(getColumnIndex(columnName)); }
        @Override public byte[] getBytes(String columnName) { return getBytes(getColumnIndex(columnName)); }
    }
}
