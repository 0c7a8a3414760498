/*
 * A process-wide singleton in front of JuDataBaseHelper that stores saved items
 * (UserCollectionItem) and reads values back. The single-item insert validates the item before
 * writing. insertDataWithTransaction writes a whole list inside one transaction, using the
 * parameterized INSERT built by buildInsertSql. getMin and getOnlineStartTime run their own
 * queries on the readable database and close their cursors; the generic insert, delete, update and
 * query calls delegate to the helper.
 */
package com.taobao.ju.android.common.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库操作工具类
 */
public class JuDataBaseManager {

    private JuDataBaseHelper helper;

    private static JuDataBaseManager instance;

    private JuDataBaseManager(Context context) {
        helper = new JuDataBaseHelper(context);
    }

    public static JuDataBaseManager getInstance(Context context) {
        // A null context returns the current instance, which is still null if no non-null context
        // has been passed yet.
        if (context == null) {
            return instance;
        }
        if (instance == null) {
            // The application context is stored, so the singleton does not keep the caller's
            // Activity reachable.
            instance = new JuDataBaseManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 添加值
     */
    public long insert(String table, String nullColumnHack, ContentValues values) {
        return helper.insert(table, nullColumnHack, values);
    }

    /**
     * 增加收藏记录
     */
    public long insert(String tableName, UserCollectionItem userCollectionItem) {
        // An invalid item returns -1 without touching the database, the same value a failed
        // SQLiteDatabase.insert reports.
        if (isValidItem(tableName, userCollectionItem) == false) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("ju_id", userCollectionItem.id);
        values.put("item_id", userCollectionItem.itemId);
        values.put("online_time", userCollectionItem.onlineStartTime);
        values.put("short_name", userCollectionItem.shortName);
        return insert(tableName, null, values);
    }

    private boolean isValidItem(String tableName, UserCollectionItem userCollectionItem) {
        // Rejects an empty table name, a null item, a zero id, itemId or onlineStartTime, or an
        // empty shortName. For example, an item with id 5 and itemId 0 is refused.
        return !StringUtils2.isEmpty(tableName) && userCollectionItem != null && userCollectionItem.id != 0 && userCollectionItem.itemId != 0 && userCollectionItem.onlineStartTime != 0 && !StringUtils2.isEmpty(userCollectionItem.shortName);
    }

    /**
     * 删除值
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        return helper.delete(table, whereClause, whereArgs);
    }

    /**
     * 更新值
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return helper.update(table, values, whereClause, whereArgs);
    }

    /**
     * 查询值
     */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        return helper.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /**
     * 事务插入信息。
     */
    public void insertDataWithTransaction(String tableName, List<UserCollectionItem> list) {
        // A null or empty list opens no transaction.
        if (list != null && list.size() > 0) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransaction();
            try {
                int size = list.size();
                for (int i = 0; i < size; ++i) {
                    UserCollectionItem juCollectItemInfo = list.get(i);
                    // buildInsertSql returns null for an empty table name or a null item, and such
                    // an entry is skipped.
                    String sql = buildInsertSql(tableName, juCollectItemInfo);
                    if (!StringUtils2.isEmpty(sql)) {
                        // Values are bound by position, in the column order ju_id, item_id,
                        // online_time, short_name; these items are not passed through isValidItem.
                        db.execSQL(sql, new Object[] { juCollectItemInfo.id, juCollectItemInfo.itemId, juCollectItemInfo.onlineStartTime, juCollectItemInfo.shortName });
                    }
                }
                // Reached only if every row was written. On any Exception this line is skipped,
                // and endTransaction then rolls back the whole batch.
                db.setTransactionSuccessful();
            } catch (Exception e) {
                Logger2.e("JuDataBaseManager", e);
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 拼装sql语句。返回null。表示不进行插入。
     */
    private String buildInsertSql(String tableName, UserCollectionItem juCollectItemInfo) {
        if (!StringUtils2.isEmpty(tableName) && juCollectItemInfo != null) {
            return "INSERT INTO " + tableName + " (" + "ju_id" + ", " + "item_id" + ", " + "online_time" + ", " + "short_name" + ")  " + "VALUES (?, ?, ?, ?)";
        }

        return null;
    }

    /**
     * Min。
     */
    public long getMin(String table, String coumn) {
        SQLiteDatabase db = helper.getReadableDatabase();
        long min = -1;
        // The aggregate over the whole table gives one row, and its column 0 is read as the
        // minimum; -1 is kept only if query returns null.
        Cursor query = db.query(table, new String[] { "min(" + coumn + ")" }, null, null, null, null, null);
        if (query != null) {
            query.moveToFirst();
            min = query.getLong(0);
            query.close();
        }
        return min;
    }

    /**
     * 获取上线时间
     */
    public ArrayList<Long> getOnlineStartTime(String table) {
        ArrayList<Long> al = new ArrayList<Long>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Grouping by online_time merges duplicates, so each distinct time appears once, in
        // ascending order. For example, stored times 300, 100 and 300 give [100, 300].
        Cursor cursor = db.query(table, new String[] { "online_time" }, null, null, "online_time", null, "online_time" + " asc");
        if (cursor != null) {
            cursor.moveToFirst();
            // An empty result puts the cursor after the last row at once, so the list comes back
            // empty.
            while (!cursor.isAfterLast()) {
                al.add(cursor.getLong(0));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return al;
    }

}
