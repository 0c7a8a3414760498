/*
 * Keeps one process-wide manager over DatabaseHelper and uses it to store and read user-collected
 * items. Single inserts validate an item and map its fields to columns. Batch inserts bind each
 * item's fields into one parameterised statement inside a single transaction. Two readers return a
 * column minimum and the distinct online times. Until getInstance has been called once with a
 * non-null context, a null context yields null.
 */
package com.taobao.ju.android.common.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class UserCollectDatabaseManager {

    /**
     * Created lazily by getInstance and then shared by every caller.
     */
    private static UserCollectDatabaseManager instance;

    private UserCollectDatabaseManager(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    private DatabaseHelper dbHelper;

    public static UserCollectDatabaseManager getInstance(Context context) {
        // With a null context no helper can be built, so the existing instance is returned if
        // there is one, otherwise null.
        if (context == null) {
            if (instance != null) {
                return instance;
            } else {
                return null;
            }
        }

        if (instance == null) {
            // Holding the application context rather than the caller's context keeps a short-lived
            // context from being retained by the static instance.
            instance = new UserCollectDatabaseManager(context.getApplicationContext());
        }
        return instance;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        long insertId = dbHelper.insert(table, nullColumnHack, values);
        return insertId;

    }

    /**
     * Returns -1 without touching the database when validation fails; otherwise it returns the
     * helper's row id, which is also -1 when the insert fails.
     */
    public long insert(String table,UserCollectionItem item){
        long insertId = -1L;
        if (!isValidItem(table,item)) {
            return insertId;
        }

        ContentValues  contentValues=new ContentValues();
        // The keys match the jushoucang columns; _id is left out so SQLite assigns it.
        contentValues.put("ju_id", item.id);
        contentValues.put("item_id", item.itemId);
        contentValues.put("online_time", item.onlineStartTime);
        contentValues.put("short_name", item.shortName);
        insertId = insert(table,null,contentValues);
        return insertId;
    }

    /**
     * 合法的item 是table名合法 且 item数据合法
     */
    private boolean isValidItem(String table,UserCollectionItem item){
        // Zero counts as missing for all three numbers, so an item with onlineStartTime 0 is
        // rejected even when both ids are set.
        return !StringUtil.isEmpty(table) && item != null && item.id != 0 && item.itemId != 0 && item.onlineStartTime != 0 && !StringUtil.isEmpty(item.shortName);
    }

    public int update(String table, ContentValues values, String whereClause,
            String[] whereArgs) {
        int affetctCount = dbHelper.update(table, values, whereClause, whereArgs);
        return affetctCount;

    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        int affectCount = dbHelper.delete(table, whereClause, whereArgs);
        return affectCount;

    }

    public Cursor query(String table, String[] columns, String whereClause,
            String[] whereArgs, String groupBy, String having, String sortBy) {
        Cursor query = dbHelper.query(table, columns, whereClause, whereArgs, groupBy, having, sortBy);
        return query;
    }
    
    public void insertDataWithTransaction(String table,List<UserCollectionItem> userCollectList){
    	// A null or empty list returns before any database handle is opened.
    	if(userCollectList == null || userCollectList.size() <= 0){
    		return;
    	}
    	
    	SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
    	//开启事务
    	sqLiteDatabase.beginTransaction();
        // Every row written in the loop belongs to one transaction, so a failure on any item also
        // undoes the items already inserted in this call.
        try {
        	int size = userCollectList.size();
        	for(int i=0; i<size; i++){
        		UserCollectionItem item = userCollectList.get(i);
        		String insertSql = buildInsertSql(table, item);
        		// buildInsertSql gives null for a blank table or a null item, so such entries are
        		// skipped. Items are not passed through isValidItem here, so zero or empty fields
        		// are stored as given.
        		if(!StringUtil.isEmpty(insertSql)){
        			// The bind order must match the column list in buildInsertSql: id, itemId,
        			// onlineStartTime, shortName.
        			sqLiteDatabase.execSQL(insertSql, new Object[]{item.id, item.itemId, item.onlineStartTime, item.shortName});
        		}
        	}
        	//事务标记为成功
        	sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
        	// The exception is only logged. Because setTransactionSuccessful was not reached,
        	// endTransaction rolls everything back and the caller gets no signal.
        	Logger.e("JuDataBaseManager", e);
		} finally {
        	//结束事务
        	sqLiteDatabase.endTransaction();
        }
    }
    
    // 插入语句的值通过绑定参数传入
    private String buildInsertSql(String table, UserCollectionItem item){
    	String sql = null;
    	if(!StringUtil.isEmpty(table) && item != null){
    		// The table name is spliced into the text, so it must be a valid identifier; the
    		// statement text is identical for every item.
    		sql = "INSERT INTO "+table+" (ju_id, item_id, online_time, short_name)  VALUES (?, ?, ?, ?)";
    	}
    	
    	return sql;
    }
    
    
    public long getMin(String tableName,String columnName){
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
    	// The aggregate yields exactly one row; for example, online times 300, 100 and 200 give
    	// 100.
    	Cursor query = db.query(tableName, new String[]{"min("+columnName+")"}, null, null, null, null, null);
    	// -1 is returned only when the query yields no cursor.
    	long result =-1;
    	if(query !=null){
    		query.moveToFirst();
    		result =query.getLong(0);
            query.close();
    	}
    	
    	return result;
    }
    
    public ArrayList<Long> getOnlineStartTime(String tableName){
    	ArrayList<Long> list = new ArrayList<Long>();
    	SQLiteDatabase db = dbHelper.getReadableDatabase();
    	// Grouping by online_time collapses duplicates, so times 200, 100 and 200 come back as
    	// [100, 200] in ascending order.
    	Cursor query = db.query(tableName, new String[]{"online_time"}, null, null, "online_time", null, "online_time asc");
    	if(query != null){
            // On an empty result the cursor already reports isAfterLast, so the loop does not run
            // and an empty list is returned.
            query.moveToFirst();
            while(!query.isAfterLast()){
            	list.add(query.getLong(0));
            	query.moveToNext();
            }
            query.close();
    	}
    	return list;
    }

}
