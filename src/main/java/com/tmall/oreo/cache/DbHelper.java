/*
 * Stores byte blobs in the oreo.db SQLite file, one row per string key, in tables that callers
 * name and that are created on first use. read, write and delete each take the table name. read
 * and write first run ensureTable, which checks sqlite_master and issues a CREATE TABLE built from
 * the shared COLUMNS list. Every public method catches its exceptions, logs them and reports
 * failure as null or false, so callers never see a SQLite error.
 */
package com.tmall.oreo.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tmall.oreo.util.OreoLog;

public class DbHelper extends SQLiteOpenHelper {

    /**
     * Column layout shared by every table; buildCreateTableString renders each entry through
     * ColumnDef.toString.
     */
    private static final ColumnDef[] COLUMNS = {
            new ColumnDef("key", "text", "\"\""),
            new ColumnDef("value", "BLOB", "\"\""),
            new ColumnDef("modify", "long", "-1"),
            new ColumnDef("size", "long", "-1")
    };

    private static class ColumnDef {
        public String name;
        public String type;
        public String defaultValue;

        public ColumnDef(String name, String type, String defaultValue) {
            this.name = name;
            this.type = type;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            // Renders one column clause, e.g. key text not null default "" or modify long not null
            // default -1.
            return String.format("%s %s not null default %s", this.name, this.type, this.defaultValue);
        }
    }

    public DbHelper(Context context) {

        super(context, "oreo.db", null, 1);

    }

    /**
     * Left empty because ensureTable creates each named table lazily rather than at database
     * creation.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public byte[] read(String table, String key) {

        Cursor cursor = null;

        try {

            ensureTable(table);

            cursor = getReadableDatabase().query(table, new String[]{"value"}, "key=?",
                    new String[] { key }, null, null, null);

            // Only the first matching row is read. With no match, or on any error, null is
            // returned, and the finally block closes the cursor in every case.
            if (cursor.moveToNext()) {

                return cursor.getBlob(cursor.getColumnIndex("value"));

            }

            return null;

        } catch (Exception e) {

            OreoLog.error("OreoDbHelper", e.getMessage());

        } finally {

            closeCursor(cursor);

        }

        return null;

    }

    public boolean write(String table, String key, byte[] data) {

        try {

            ContentValues cv = new ContentValues();

            cv.put("key", key);
            cv.put("value", data);
            cv.put("modify", System.currentTimeMillis());
            // A null data array throws here and is caught, so write returns false without touching
            // the database.
            cv.put("size", data.length);

            ensureTable(table);

            boolean success;

            // The schema has no unique constraint on key, so this lookup is what keeps one row per
            // key: an existing key is updated in place and a new one is inserted.
            if (keyExists(table, key)) {

                success = getWritableDatabase().update(table, cv, "key=?", new String[] { key }) > 0;

            } else {

                success = getWritableDatabase().insert(table, null, cv) != -1;

            }

            return success;

        } catch (Exception e) {

            OreoLog.error("OreoDbHelper", e.getMessage());

            return false;

        }

    }

    public boolean delete(String table, String key) {

        try {

            // delete does not call ensureTable; on a table that was never created the call throws,
            // the error is logged, and false is returned.
            long count = getWritableDatabase().delete(table, "key=?", new String[]{key});

            return count > 0;

        } catch (Exception e) {

            OreoLog.error("OreoDbHelper", e.getMessage());

            return false;

        }

    }

    private void ensureTable(String table) {

        Cursor cursor = null;

        try {

            StringBuilder sb = new StringBuilder(32);

            sb.append("select count(1) from sqlite_master where type='table' and name='")
                    .append(table)
                    .append("';");

            cursor = getWritableDatabase().rawQuery(sb.toString(), null);

            // count(1) gives one row whose value is 1 when the table exists and 0 otherwise.
            if (cursor.moveToNext() && cursor.getInt(0) > 0) {

                return;

            }

            String sql = buildCreateTableString(table, COLUMNS);

            getWritableDatabase().execSQL(sql);

        } catch (Exception e) {

            // A failed create is only logged; the caller's following query then fails and is
            // handled by its own catch.
            OreoLog.error("OreoDbHelper", e.getMessage());

        } finally {

            closeCursor(cursor);

        }

    }

    private boolean keyExists(String table, String key) {

        Cursor cursor = null;

        try {

            cursor = getReadableDatabase().query(table, new String[]{"key"}, "key=?",
                    new String[] { key }, null, null, null);

            // Any matching row counts as present; errors are logged and treated as absent, which
            // makes write insert.
            if (cursor != null && cursor.getCount() > 0) {

                return true;

            }

        } catch (Exception e) {

            OreoLog.error("OreoDbHelper", e.getMessage());

        } finally {

            closeCursor(cursor);

        }

        return false;

    }

    private void closeCursor(Cursor cursor) {

        try {

            cursor.close();

        } catch (Exception e) {

            OreoLog.error("OreoDbHelper", e.getMessage());

        }

    }

    public String buildCreateTableString(String tableName, ColumnDef[] cds, String... primaryKeys) {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("CREATE TABLE IF NOT EXISTS ");

        stringBuilder.append(tableName);

        // With no primary keys, as in the ensureTable call, an autoincrement _id column comes
        // first. Example for table_coldsteel: CREATE TABLE IF NOT EXISTS table_coldsteel (_id
        // integer primary key autoincrement, key text not null default "", value BLOB not null
        // default "", modify long not null default -1, size long not null default -1);
        if (primaryKeys != null && primaryKeys.length > 0){

            stringBuilder.append(" ( ");

        } else {

            stringBuilder.append(" (_id integer primary key autoincrement, ");

        }

        for (int i = 0; i < cds.length; i++) {

            stringBuilder.append(cds[i]);

            if (i + 1 < cds.length) {

                stringBuilder.append(", ");

            }

        }

        if (primaryKeys != null && primaryKeys.length > 0) {

            stringBuilder.append(", primary key" + "(");

            for (int i = 0; i < primaryKeys.length; i++) {

                stringBuilder.append(primaryKeys[i]);

                if (i + 1 < primaryKeys.length) {

                    stringBuilder.append(", ");

                }

            }

            stringBuilder.append(")");

        }

        stringBuilder.append(");");

        String sql = stringBuilder.toString();

        return sql;

    }

}
