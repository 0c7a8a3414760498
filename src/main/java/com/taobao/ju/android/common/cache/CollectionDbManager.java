/*
 * Keeps one process-wide instance that writes collected items through a single shared
 * CollectionDbHelper. Single items go through a checked insert built from ContentValues, while
 * whole lists are written as literal INSERT statements inside one transaction. The read methods
 * return the minimum of a column and the distinct online start times in ascending order. The
 * remaining CRUD calls pass straight through to the helper.
 */
package com.taobao.ju.android.common.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.sdk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CollectionDbManager {
    /**
     * Created lazily by getInstance and then reused for every later call.
     */
    private static CollectionDbManager instance;

    private CollectionDbHelper helper;

    private CollectionDbManager(Context context) {
        helper = new CollectionDbHelper(context);
    }

    /**
     * A null context returns whatever instance already exists, which is null if no earlier call
     * supplied a context. The application context is stored so the instance does not keep an
     * activity alive.
     */
    public static CollectionDbManager getInstance(Context context) {
        if (context == null) {
            return instance;
        }

        if (instance == null) {
            instance = new CollectionDbManager(context.getApplicationContext());
        }

        return instance;
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return helper.insert(table, nullColumnHack, values);
    }

    /**
     * Returns -1 without touching the database when validation fails, the same value
     * SQLiteDatabase.insert returns on failure.
     */
    public long insert(String table, UserCollectionItem item) {
        if (!isValidItem(table, item)) {
            return -1;
        }

        ContentValues values = new ContentValues();

        values.put("ju_id", item.id);
        values.put("item_id", item.itemId);
        values.put("online_time", item.onlineStartTime);
        values.put("short_name", item.shortName);
        return insert(table, null, values);
    }

    /**
     * Rejects an empty table name, a null item, a zero in any of the three numeric fields, or an
     * empty short name; for example, an item with onlineStartTime 0 gives false.
     */
    private boolean isValidItem(String table, UserCollectionItem item) {
        return !StringUtil.isEmpty(table) && item != null && item.id != 0  && item.itemId != 0l && item.onlineStartTime != 0l
                && !StringUtil.isEmpty(item.shortName);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return helper.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return helper.delete(table, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                        String groupBy, String having, String orderBy) {
        return helper.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
    }

    /**
     * A null or empty list does nothing. All rows share one transaction: if any statement throws,
     * the exception is logged and not rethrown, and because setTransactionSuccessful was not
     * reached, endTransaction rolls back every row from this call.
     */
    public void insertDataWithTransaction(String table, List<UserCollectionItem> itemList) {
        if (itemList == null || itemList.size() <= 0) {
            return;
        }

        SQLiteDatabase database = helper.getWritableDatabase();
        database.beginTransaction();

        try {
            int size = itemList.size();

            for (int i=0; i<size; i++) {
                UserCollectionItem item = itemList.get(i);
                String sql = buildInsertSql(table, item);

                // buildInsertSql returns null for a null item or an empty table, so those entries
                // are skipped and the rest of the batch continues.
                if (!StringUtil.isEmpty(sql)) {
                    database.execSQL(sql);
                }
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.e("JuDataBaseManager", e);
        } finally {
            // Running endTransaction in finally closes the transaction on both the success path
            // and the exception path.
            database.endTransaction();
        }
    }

    /**
     * Only the table and a non-null item are checked here, so items with zero fields still get a
     * statement, and the numeric fields go in unquoted. For id 1, itemId 2, time 3 and the name
     * Tom's, the values part is (1, 2, 3, 'Tom''s'). A null short name becomes the text null
     * through String.valueOf.
     */
    private String buildInsertSql(String table, UserCollectionItem item) {
        if (!StringUtil.isEmpty(table) && item != null) {
            // single quotes in the short name are doubled so the literal stays intact
            return "INSERT INTO " + table
                    + " (" + "ju_id" + ", " + "item_id"
                    + ", " + "online_time" + ", " + "short_name" + ") "
                    + " VALUES (" + item.id + ", " + item.itemId + ", " + item.onlineStartTime + ", '"
                    + String.valueOf(item.shortName).replace("'", "''") + "')";
        }

        return null;
    }

    public long getMin(String table, String column) {
        // Selects the aggregate expression min(column) over the whole table, so the cursor holds a
        // single row.
        Cursor c = helper.getReadableDatabase().query(table, new String[]{"min(" + column + ")" }, null, null,null,null,null);

        // Stays -1 only when the query returns no cursor.
        long result = -1;
        if (c != null) {
            c.moveToFirst();
            result = c.getLong(0);
            c.close();
        }

        return result;
    }

    public ArrayList<Long> getOnlineStartTime(String table) {
        ArrayList<Long> result = new ArrayList<Long>();
        // Grouping by online_time collapses duplicates, so stored times 5, 3, 5 come back as [3,
        // 5].
        Cursor c =  helper.getReadableDatabase().query(table, new String[] {"online_time"}, null,null,"online_time" ,null, "online_time" + " asc");

        if (c != null){
            c.moveToFirst();

            // On an empty result, the cursor is already past the last row after moveToFirst, so
            // the list stays empty.
            while (!c.isAfterLast()) {
                result.add(c.getLong(0));
                c.moveToNext();
            }

            c.close();
        }

        return result;
    }
}
