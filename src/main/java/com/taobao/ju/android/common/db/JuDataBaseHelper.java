/*
 * Owns the SQLite file JuDataBase.db. onCreate makes a single table, jushoucang, with an _id key
 * plus ju_id, item_id, online_time and short_name columns. Each insert, delete, update, query and
 * execSQL call opens the writable or readable database itself and passes straight through to
 * SQLiteDatabase. A version change drops the table and recreates it, discarding every stored row.
 */
package com.taobao.ju.android.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class JuDataBaseHelper extends SQLiteOpenHelper {

    protected static final String DATABASE_NAME = "JuDataBase.db";
    /**
     * Raising this value runs onUpgrade, which deletes all saved rows.
     */
    protected static final int DATABASE_VERSION = 1;

    protected static final String TEXT_TYPE = " TEXT";
    protected static final String LONG_TYPE = " BIGINT";
    protected static final String COMMA_SEP = ",";

    public JuDataBaseHelper(Context context) {
        this(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public JuDataBaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite assigns it when no value is supplied; the
        // BIGINT columns get integer affinity.
        String sql = "CREATE TABLE " + "jushoucang" + " (" + "_id" + " INTEGER" + " PRIMARY KEY" + COMMA_SEP + "ju_id" + LONG_TYPE + COMMA_SEP + "item_id" + LONG_TYPE + COMMA_SEP + "online_time" + LONG_TYPE + COMMA_SEP
                + "short_name" + TEXT_TYPE + " )";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not inspected; every upgrade drops the table and rebuilds
        // it through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + "jushoucang");
        onCreate(db);
    }

    /**
     * 添加数据
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns the new row id, or -1 if the insert fails, as SQLiteDatabase.insert does.
        return db.insert(table, nullColumnHack, values);
    }

    /**
     * 删除数据
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        return db.delete(table, whereClause, whereArgs);
    }

    /**
     * 更新数据
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        SQLiteDatabase db = getWritableDatabase();
        return db.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        // The caller owns the returned Cursor and must close it.
        SQLiteDatabase db = getReadableDatabase();
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public void execSQL(String sql) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL(sql, bindArgs);
    }

}
