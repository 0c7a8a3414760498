/*
 * Keeps one shared SQLite connection for the message store and wraps single-row and batch reads
 * and writes on it. The data methods are synchronized on the single instance, and all but clearDb
 * first call openDb, which builds the helper lazily and reopens the writable database if it was
 * closed, so the manager can be used again after closeDb. When AmpManager's params provider has no
 * database change listener, no helper is built, openDb yields null and each method logs and
 * returns -1, null or false. Callers own and must close the cursors and statements returned here.
 */
package com.taobao.tao.amp.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.log.TLog;

import java.util.List;

/**
 * 数据库管理类
 *
 */
public class DatabaseManager{
	
	/**
	 * Created lazily by getInstance and cleared by destory; both are static synchronized, so they
	 * lock on the class, not on the instance the data methods lock on.
	 */
	private static DatabaseManager instance = null;
	private String tag = "amp_sdk:DatabaseManager";
	private DatabaseHelper dbHelper = null;
	/**
	 * Reused across calls; every data method except clearDb overwrites it with openDb's result, so
	 * a failed open leaves it null until the next successful open.
	 */
	private SQLiteDatabase db = null;
	private SQLiteDatabase readDb = null;
	
	/**
	 * The helper is built only when a change listener exists; openDb makes the same check, so
	 * without a listener db stays null.
	 */
	private DatabaseManager() {
		if(AmpManager.getParamsProvider().getDatabaseChangeListener()!=null) {
			dbHelper = new DatabaseHelper(AmpManager.getParamsProvider().getContext(), AmpManager.getParamsProvider().getDatabaseChangeListener());; 
        }
		db = openDb();
	}
	
	/**
	 * Closes every handle and drops the singleton, so the next getInstance builds a new manager
	 * and reopens the database.
	 */
	public static synchronized void destory(){
		if(instance!=null){
			instance.closeDb();
			instance = null;
		}
	}
	
	public static synchronized DatabaseManager getInstance() {
		if (instance == null) {
			instance = new DatabaseManager();
		}
		return instance;
	}
	/**清除消息、联系人和会话表中的数据*/
	public synchronized boolean clearDb(){
		boolean result = true;
		if(db!=null){
			try{
				AmpLog.Logd(tag, "clearDb:begin");
				boolean isClearImMessage = (db.delete("im_message", null, null) > 0);
				boolean isClearContact = (db.delete("contact", null, null) > 0);
				boolean isClearConversation = (db.delete("conversation", null, null) > 0);
				if(isClearImMessage && isClearContact && isClearConversation){
					result = true;
				}else{
					result = false;
				}
			}catch(Exception e){
				result = false;
				AmpLog.Loge(tag, "clearDb:",e.getMessage());
			}
		}else{
			result = false;
		}
		return result;
	}
	
	/**
	 * Any exception is logged, reported as a failed amp_create_db_state alarm and turned into a
	 * null return, so callers only need a null check.
	 */
	@SuppressLint("NewApi")
	private synchronized SQLiteDatabase openDb() {
		SQLiteDatabase tempDb = null;
		try {
			AmpLog.Logd(tag, "getDb");
			if(AmpManager.getParamsProvider().getDatabaseChangeListener()!=null) {
				if (dbHelper == null) {
					dbHelper = new DatabaseHelper(AmpManager.getParamsProvider().getContext(), AmpManager.getParamsProvider().getDatabaseChangeListener());; 
		        }
				// Reopens only when there is no connection or it was closed, so repeated calls
				// reuse one handle and the success alarm fires once per open.
				if(db==null||(db!=null&&!db.isOpen())){
					db = dbHelper.getWritableDatabase();
					// Write-ahead logging lets readers run while a write is in progress; it needs
					// Honeycomb or later, hence the version check and the NewApi suppression.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
						db.enableWriteAheadLogging();
					}
					TLog.loge(tag, new StringBuilder("mDb=").append(db).append("isopen:").append(db==null?"null":db.isOpen()).toString());
					AppMonitor.Alarm.commitSuccess("amp", "amp_create_db_state");
				}
				tempDb = db;
			}
		} catch (IllegalStateException e) {
			e.printStackTrace();
			AmpLog.Loge(tag, "getDb IllegalStateException:", e);
			TLog.loge(tag, "getDb IllegalStateException:" + Log.getStackTraceString(e));

			AppMonitor.Alarm.commitFail("amp", "amp_create_db_state",
					"0", e.getMessage());
		} catch (Exception e) {
			AppMonitor.Alarm.commitFail("amp", "amp_create_db_state",
					"0", e.getMessage());

			AmpLog.Loge(tag, "getDb Exception:", e);
			TLog.loge(tag, "getDb Exception:" + Log.getStackTraceString(e));
		}
		return tempDb;
	}
	
	public synchronized void closeDb(){
		AmpLog.Logd(tag, "closeDb");
		if(db!=null){
			db.close();
			db = null;
		}
		if(readDb!=null){
			readDb.close();
			readDb = null;
		}
		if(dbHelper!=null){
			dbHelper.close();
			dbHelper = null;
		}
	}
	
	/**单条写入db*/
	public synchronized long insert(String table, String nullColumnHack,
			ContentValues initialValues) {
		// With CONFLICT_IGNORE a row that breaks a constraint is skipped and SQLite reports -1,
		// the same value returned when no database is available.
		db = openDb();
		long result = -1;
		if(db!=null){
			result = db.insertWithOnConflict(table, nullColumnHack, initialValues,  SQLiteDatabase.CONFLICT_IGNORE); 
		}else{
			TLog.loge(tag, "insert Exception DB Null");
		}
		return result;
	}
	
	/**单条删除db*/
	public synchronized int delete(String table, String whereClause,
			String[] whereArgs) {
		db = openDb();
		int result = -1;
		if(db!=null){
			result = db.delete(table, whereClause, whereArgs);
		}else{
			TLog.loge(tag, "delete Exception DB Null");
		}
		return result;
	}
	
	/**单条更新db*/
	public synchronized int update(String table, ContentValues values,
			String whereClause, String[] whereArgs) {
		db = openDb();
		int result = -1;
		if(db!=null){
			result = db.update(table, values, whereClause, whereArgs);
		}else{
			TLog.loge(tag, "update Exception DB Null");
		}
		return result;
	}
	
	/**单条写入并更新db*/
	public synchronized long replace(String table, String nullColumnHack,
			ContentValues initialValues) {
		db = openDb();
		long result = -1;
		if(db!=null){
			result = db.replace(table, nullColumnHack, initialValues);
		}else{
			TLog.loge(tag, "replace Exception DB Null");
		}
		return result;
	}
	
	/**
	 * Null means no database could be opened; otherwise the caller must close the cursor.
	 */
	public synchronized Cursor rawQuery(String sql, String[] selectionArgs) {
		db = openDb();
		if(db!=null){
			return db.rawQuery(sql, selectionArgs); 
		}else{
			TLog.loge(tag, "rawQuery Exception DB Null");
		}
		return null;
	}
	/**查询接口*/
	public synchronized Cursor query(String table, String[] columns, String selection,
			String[] selectionArgs, String groupBy, String having,
			String orderBy) {
		db = openDb();
		if(db!=null){
			return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null); 
		}else{
			TLog.loge(tag, "query Exception DB Null");
		}
		return null;
	}
	/**SQLite语句编译接口*/
	public synchronized SQLiteStatement compileStatemeng(String sql) {
		db = openDb();
		if(db!=null){
			return db.compileStatement(sql);
		}else{
			TLog.loge(tag, "compileStatemeng Exception DB Null");
		}
		return null;
	}
	/**批量写入DB*/
	public synchronized boolean insertBatch(String table, String nullColumnHack,
			List<ContentValues> initialValues) {
		db = openDb();
		if(db!=null){
			boolean result = false;
			if (initialValues != null && initialValues.size() > 0) {
				db.beginTransactionNonExclusive();
				try {
					for (int i = 0; i < initialValues.size(); i++) {
						AmpLog.Logd(tag, "insert object::",
								JSON.toJSONString(initialValues.get(i)));
						// insert locks this same instance again, which Java allows, and its openDb
						// call returns the connection whose transaction is open here.
						long insertResult = insert(table, nullColumnHack,
								initialValues.get(i));
						if (insertResult < 0) {
							result = false;
							return result;
						}
					}
					result = true;
					db.setTransactionSuccessful();
				} catch (Exception e) {
					result = false;
					AmpLog.Loge(tag, "insertBatch Exception:", e.getMessage());
				} finally {
					db.endTransaction();
				}
			}
			return result;
		}else{
			TLog.loge(tag, "insertBatch Exception DB Null");
			return false;
		}
	}
	/**批量更新DB*/
	public synchronized boolean updateBatch(String table,
			List<ContentValues> initialValues, List<String> whereClause) {
		boolean result = false;
		if (initialValues != null && initialValues.size() > 0 && whereClause != null && whereClause.size() > 0 && initialValues.size()<=whereClause.size()) {
			db = openDb();
			if(db!=null){
				db.beginTransactionNonExclusive();
				try {
					for (int i = 0; i < initialValues.size(); i++) {
						AmpLog.Logd(tag, "update object::",
								JSON.toJSONString(initialValues.get(i)), " | whereClause::",
								whereClause.get(i));
						long insertResult = db.update(table,
								initialValues.get(i), whereClause.get(i), null);
						if (insertResult < 0) {
							result = false;
							return result;
						}
					}
					result = true;
					db.setTransactionSuccessful();
				} catch (Exception e) {
					AmpLog.Loge(tag, "updateBatch Exception:",e.getMessage());
					result = false;
				} finally {
					db.endTransaction();
				}
			}else{
				TLog.loge(tag, "updateBatch Exception DB Null");
			}
		}
		return result;
	}
	/**批量删除DB*/
	public synchronized boolean deleteBatch(String table, List<String> whereClause,
			String[] whereArgs) {
		db = openDb();
		if(db!=null){
			boolean result = false;
			if (whereClause != null && whereClause.size() > 0) {
				db.beginTransactionNonExclusive();
				try {
					for (int i = 0; i < whereClause.size(); i++) {
						AmpLog.Logd(tag, "delete object::",
								JSON.toJSONString(whereClause.get(i)));
						long insertResult = db.delete(table,
								whereClause.get(i), null);
						if (insertResult < 0) {
							result = false;
							return result;
						}
					}
					result = true;
					db.setTransactionSuccessful();
				} catch (Exception e) {
					result = false;
					AmpLog.Loge(tag, "deleteBatch Exception:",e.getMessage());
				} finally {
					db.endTransaction();
				}
			}
			return result;
		}else{
			TLog.loge(tag, "deleteBatch Exception DB Null");
			return false;
		}
	}
}
