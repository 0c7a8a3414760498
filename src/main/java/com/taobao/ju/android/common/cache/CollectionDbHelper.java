/*
 * Creates and opens the SQLite database file, defines its one collection table, and wraps insert,
 * delete, update, query and raw SQL in thin pass-through methods. Each wrapper fetches the
 * database from SQLiteOpenHelper on every call, so the first such call runs onCreate or onUpgrade
 * as needed. The table name for these wrappers comes from the caller rather than being fixed here.
 */
package com.taobao.ju.android.common.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CollectionDbHelper extends SQLiteOpenHelper {

    /**
     * The type suffixes start with a space so they can be appended straight after a column name
     * when the CREATE TABLE statement is built.
     */
    protected static final String TEXT_TYPE = " TEXT";
    protected static final String LONG_TYPE = " BIGINT";
    protected static final String COMMA_SEP = ",";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an existing database, which
     * drops the table.
     */
    protected static final int DATABASE_VERSION = 1;
    protected static final String DATABASE_NAME = "JuDataBase.db";

    public CollectionDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public CollectionDbHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id is an INTEGER PRIMARY KEY, so SQLite fills it in itself and inserts only need to
        // supply the other four columns; the last column has no comma before the closing
        // parenthesis.
        final String createTableSql = "CREATE TABLE " + "jushoucang" + " (" +
                "_id" + " INTEGER PRIMARY KEY," +
                "ju_id" + LONG_TYPE + COMMA_SEP +
                "item_id" + LONG_TYPE + COMMA_SEP +
                "online_time" + LONG_TYPE + COMMA_SEP +
                "short_name" + TEXT_TYPE +
                " )";
        db.execSQL(createTableSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading throws away every stored row instead of migrating it, then rebuilds the schema
        // through onCreate.
        final String deleteTableSql = "DROP TABLE IF EXISTS " + "jushoucang";
        db.execSQL(deleteTableSql);
        onCreate(db);
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase database = getWritableDatabase();
        // Returns the new row id, or -1 when SQLite reports that the insert failed.
        return database.insert(table, nullColumnHack, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        // Returns the number of rows removed.
        return database.delete(table, whereClause, whereArgs);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase database = getWritableDatabase();
        return database.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {

        // The caller owns the returned Cursor and must close it.
        SQLiteDatabase database = getReadableDatabase();
        // groupBy and having are not applied here
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public void execSQL(String sql) {
        getWritableDatabase().execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        getWritableDatabase().execSQL(sql, bindArgs);
    }
}
