/*
 * Opens the app's SQLite database file, creates its one table jushoucang on first open and
 * recreates that table whenever the version changes. The remaining methods each get a writable or
 * readable handle from SQLiteOpenHelper, forward a single call to it and return the raw result.
 */
package com.taobao.ju.android.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
	protected static final String DATABASE_NAME = "JuDataBase.db";
	/**
	 * Raising this number makes the next open call onUpgrade, which drops and recreates the table,
	 * so stored rows are lost.
	 */
	protected static final int DATABASE_VERSION = 1;

	protected static final String COMMA_SEP = ",";
	/**
	 * The leading space lets the type be appended directly after a column name when building a
	 * column definition.
	 */
	protected static final String TEXT_TYPE = " TEXT";
	protected static final String LONG_TYPE = " BIGINT";
	

	public DatabaseHelper(Context context,String name, SQLiteDatabase.CursorFactory factory,
            int version) {
	    super(context, name, factory, version);
    }
	
	public DatabaseHelper(Context context){
	    // Uses the fixed file name and version with the default cursor factory.
	    this(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// _id is an INTEGER PRIMARY KEY, so SQLite assigns it and insert returns it as the row id;
		// the ids and the online time are 64-bit integers.
		db.execSQL("CREATE TABLE jushoucang (_id INTEGER PRIMARY KEY,ju_id BIGINT,item_id BIGINT,online_time BIGINT,short_name TEXT )");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	    // IF EXISTS keeps the drop from failing when the table was never created.
	    db.execSQL("DROP TABLE IF EXISTS jushoucang");
		onCreate(db);
	}
	
	public long insert(String table, String nullColumnHack,ContentValues contentValues){
	    SQLiteDatabase writableDatabase = getWritableDatabase();
	    // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
	    long insertId = writableDatabase.insert(table, nullColumnHack, contentValues);
	    return insertId;
    }
	
	public int delete(String table, String whereClause,String[] whereArgs){
	    SQLiteDatabase writableDatabase = getWritableDatabase();
	    int affectCount = writableDatabase.delete(table, whereClause, whereArgs);
	    return affectCount;
    }
	
	public int update(String table, ContentValues values, String whereClause,String[] whereArgs){
	    SQLiteDatabase writableDatabase = getWritableDatabase();
	    int affectCount = writableDatabase.update(table, values, whereClause, whereArgs);
	    return affectCount;
    }
	
    public Cursor query(String table,String[] columns,String whereClause,String[] whereArgs,String groupBy,String having,String sortBy){
        SQLiteDatabase readableDatabase = getReadableDatabase();
        // The returned cursor stays open and the caller must close it.
        Cursor query = readableDatabase.query(table, columns, whereClause, whereArgs, null, null, sortBy);
        return query;
    }
    
    public void execSQL(String sql){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL(sql);
    }
    
    public void execSQL(String sql,Object[] bindArgs){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL(sql,bindArgs);
    }
   

}
