/*
 * Keeps the local message database tables from growing without bound by trimming each one back
 * under a per-table row limit, at most once per ten-day gap. cleanDBWithPolicy reads the last
 * clean time from shared preferences and, once the gap has passed, calls eight per-table cleaners
 * in turn. Each cleaner passes its table, key, ordering and owner columns to trimTableToLimit.
 * That method counts the current user's rows with countRows, works out how many to drop, and has
 * deleteOldestRows remove that many rows with the smallest modify_time. The stored timestamp is
 * the only state carried between calls.
 */
package com.taobao.tao.amp.db;

import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.taobao.tao.amp.AmpManager;
import com.taobao.tao.amp.utils.AmpLog;
import com.taobao.tao.amp.utils.AmpSdkUtil;
import com.taobao.tao.amp.utils.AmpTimeStampManager;

public class DBOverloadCleaner {
    private static String TAG = "amp_sdk:DBOverloadCleaner";

    public static final String PREVIOUS_CLEAN_TIME_IN_MILLIS_KEY = "previous_clean_time_in_millis";
    /**
     * 1000*60*60*24*10 = 864,000,000 ms. The gap must be strictly exceeded, so a call exactly ten
     * days after the last clean does nothing.
     */
    public static final long CLEAN_DB_TIME_GAP_IN_MILLIS        = 1000L*60L*60L*24L*10L;  //ten days

    /**
     * Per-table caps on the current user's rows. See trimTableToLimit for how far below its cap a
     * table is cut.
     */
    public static final long CONTACT_DB_LIMIT_COUNT             = 10000L;
    public static final long IMMESSAGE_DB_LIMIT_COUNT           = 10000L;
    public static final long CONVERSATION_DB_LIMIT_COUNT        = 1000L;
    public static final long GROUP_DB_LIMIT_COUNT               = 1000L;
    public static final long CONTACT_IN_GROUP_DB_LIMIT_COUNT    = 10000L;
    public static final long CONTACT_IN_CHATROOM_DB_LIMIT_COUNT = 20000L;
    public static final long GROUPMESSAGE_DB_LIMIT_COUNT        = 20000L;
    public static final long CHATROOMMESSAGE_DB_LIMIT_COUNT     = 20000L;


    /**
     * 首次调用只记录时间；距上次记录超过间隔后清理各表
     */
    public static boolean cleanDBWithPolicy(){
        boolean result = false;

        // A missing or non-positive stored value marks the first run.
        long previousCleanTimeInMillis = AmpSdkUtil.getLongSharepreferences(PREVIOUS_CLEAN_TIME_IN_MILLIS_KEY);

        // The first run only stamps the current time and returns false, so no table is cleaned
        // until more than ten days after that first call.
        if (previousCleanTimeInMillis <= 0){
            AmpSdkUtil.addLongSharedpreferences(PREVIOUS_CLEAN_TIME_IN_MILLIS_KEY,AmpTimeStampManager.instance().getCurrentTimeStamp());
        } else if((AmpTimeStampManager.instance().getCurrentTimeStamp()-previousCleanTimeInMillis)>CLEAN_DB_TIME_GAP_IN_MILLIS) {
            // Start time for measuring how long the eight cleaners take together.
            long oldTime = AmpTimeStampManager.instance().getCurrentTimeStamp();

            // The cleaners run one after another on the calling thread. The count and delete
            // helpers catch their own database exceptions and return false, so one failing table
            // does not stop the rest.
            boolean cleanResult = contactDBCleaner();
            AmpLog.Logd(TAG,"clean contact DB result: ",cleanResult);
            boolean cleanImMessageDB = imMessageDBCleaner();
            AmpLog.Logd(TAG,"clean imMessage DB result: ",cleanImMessageDB);
            boolean cleanGroupMessageDB = groupMessageDBCleaner();
            AmpLog.Logd(TAG,"clean groupMessage DB result: ",cleanGroupMessageDB);
            boolean cleanChatRoomMessageDB = chatRoomMessageDBCleaner();
            AmpLog.Logd(TAG,"clean chatRoomMessage DB result: ",cleanChatRoomMessageDB);
            boolean cleanConversationDB = conversationDBCleaner();
            AmpLog.Logd(TAG,"clean conversation DB result: ",cleanConversationDB);
            boolean cleanGroupDB = groupDBCleaner();
            AmpLog.Logd(TAG,"clean group DB result: ",cleanGroupDB);
            boolean cleanContactInGroupDB = contactInGroupDBCleaner();
            AmpLog.Logd(TAG,"clean contactInGroup DB result: ",cleanContactInGroupDB);
            boolean cleanContactInChatroomDB = contactInChatroomDBCleaner();
            AmpLog.Logd(TAG,"clean contactInChatroom DB result: ",cleanContactInChatroomDB);

            long timeInterval = AmpTimeStampManager.instance().getCurrentTimeStamp() - oldTime;
            AmpLog.Logd(TAG, "clean time elipse: ", timeInterval);

            // A cleaner also returns false when its table is already under its limit and nothing
            // is deleted. A true result therefore means rows were actually removed from every
            // table named in this expression.
            result = cleanResult&&cleanImMessageDB&&cleanConversationDB&&cleanGroupDB&&cleanContactInGroupDB&&cleanGroupMessageDB&&cleanChatRoomMessageDB;
            // The timestamp is refreshed whatever the results were, so a failed clean is not
            // retried until another full gap has passed.
            AmpSdkUtil.addLongSharedpreferences(PREVIOUS_CLEAN_TIME_IN_MILLIS_KEY,AmpTimeStampManager.instance().getCurrentTimeStamp());

        }

        // False whenever the gap has not yet passed.
        return result;
    }

    /**
     * Each cleaner counts and trims only the rows whose owner column (owner_id or ownerid,
     * depending on the table) equals the current user id from AmpManager's params provider. The
     * rows with the newest modify_time are the ones kept.
     */
    public static boolean contactDBCleaner(){
        return trimTableToLimit("contact", "id", "modify_time", "owner_id", AmpManager.getParamsProvider().getUserId(), CONTACT_DB_LIMIT_COUNT);
    }

    public static boolean imMessageDBCleaner(){
        return trimTableToLimit("im_message", "id", "modify_time", "ownerid", AmpManager.getParamsProvider().getUserId(), IMMESSAGE_DB_LIMIT_COUNT);
    }

    public static boolean groupMessageDBCleaner() {
        return trimTableToLimit("group_message", "id", "modify_time", "ownerid", AmpManager.getParamsProvider().getUserId(), GROUPMESSAGE_DB_LIMIT_COUNT);
    }

    public static boolean chatRoomMessageDBCleaner() {
        return trimTableToLimit("chatroom_message", "id", "modify_time", "ownerid", AmpManager.getParamsProvider().getUserId(), CHATROOMMESSAGE_DB_LIMIT_COUNT);
    }

    public static boolean conversationDBCleaner(){
        return trimTableToLimit("conversation", "id", "modify_time", "owner_id", AmpManager.getParamsProvider().getUserId(), CONVERSATION_DB_LIMIT_COUNT);
    }

    public static boolean groupDBCleaner(){
        return trimTableToLimit("im_group", "id", "modify_time", "owner_id", AmpManager.getParamsProvider().getUserId(), GROUP_DB_LIMIT_COUNT);
    }


    public static boolean contactInGroupDBCleaner(){
        return trimTableToLimit("contactInGroup", "id", "modify_time", "owner_id", AmpManager.getParamsProvider().getUserId(), CONTACT_IN_GROUP_DB_LIMIT_COUNT);
    }

    public static boolean contactInChatroomDBCleaner() {
        return trimTableToLimit("contactInChatroom", "id", "modify_time", "owner_id", AmpManager.getParamsProvider().getUserId(), CONTACT_IN_CHATROOM_DB_LIMIT_COUNT);
    }

    /**
     * tableName 表名
     * joinRow 用于匹配删除行的列名
     * orderRow 排序的列名
     * conditionName 条件列名
     * conditionValue 限制的条件的值
     * maxLimitCount 表的行数上限
     */
    private static boolean trimTableToLimit(String tableName, String joinRow, String orderRow, String conditionName, String conditionValue, long maxLimitCount){
        boolean result = false;

        // countRows returns -1 on error, which makes the excess below negative and so skips
        // deletion.
        long countNum = countRows(tableName,conditionName,conditionValue);
        // Excess over the cap: for example, 12,000 contact rows against a cap of 10,000 gives
        // 2,000.
        countNum -= maxLimitCount;

        // An excess smaller than the cap itself is doubled, so the table drops well under its cap:
        // 2,000 becomes 4,000, leaving 8,000 rows. A large excess, such as 15,000 from 25,000
        // rows, is kept as is and leaves exactly 10,000 rows. A zero or negative excess stays
        // non-positive.
        if (countNum < maxLimitCount)
            countNum *= 2;

        // Success depends only on whether any row was deleted.
        result = deleteOldestRows(countNum, tableName, joinRow,  orderRow, conditionName, conditionValue);

        return result;
    }

    private static long countRows(String tableName, String conditionName, String conditionValue){
        // -1 signals an empty table name, a statement that could not be compiled, or a query
        // error.
        long count = -1;
        if (TextUtils.isEmpty(tableName)){
            AmpLog.Loge(TAG,"count tableName is null");
        }else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("select count(*) from ").append(tableName);
            // Without both a column and a value, the whole table is counted. Single quotes in the
            // value are doubled so that it stays one SQL string literal.
            if (!TextUtils.isEmpty(conditionName) && !TextUtils.isEmpty(conditionValue)){
                stringBuffer.append(" where ").append(conditionName).append("='").append(conditionValue.replace("'", "''")).append("'");
            }

            String countStr = stringBuffer.toString();
            AmpLog.Logd(TAG, "count countStr:", countStr);
            SQLiteStatement statement = null;
            try {
                // The statement is closed in finally even when the query throws.
                statement = DatabaseManager.getInstance().compileStatemeng(countStr);
                if (statement != null){
                    count = statement.simpleQueryForLong();
                }
            }catch (Exception e){
                AmpLog.Loge(TAG,"count error:",e.getMessage());
            } finally {
                if (statement != null){
                    statement.close();
                }
            }
            AmpLog.Logd(TAG,"count = ",count);
        }
        return count;
    }

    private static boolean deleteOldestRows(long deleteCount, String tableName, String joinRow, String orderRow, String conditionName, String conditionValue){
        boolean result = false;
        AmpLog.Logd(TAG, "deleteByModifyTime tableName=", tableName, " | joinRow=", joinRow, " | orderRow=", orderRow);
        // Non-positive counts, including those from a table under its limit or from a failed
        // count, delete nothing and return false.
        if (deleteCount <= 0){
            AmpLog.Logd(TAG,"deleteByModifyTime deleteCount is 0");
        }else if (TextUtils.isEmpty(tableName)){
            AmpLog.Loge(TAG,"deleteByModifyTime tableName is null");
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            // Rows are chosen by key membership in a subquery, so ORDER BY and LIMIT decide which
            // rows go. Ascending modify_time puts the oldest rows first.
            stringBuffer.append(joinRow).append(" in (select ").append(joinRow).append(" from ").append(tableName);
            if (!TextUtils.isEmpty(conditionName) && !TextUtils.isEmpty(conditionValue)) {
                stringBuffer.append(" where ").append(conditionName).append("='").append(conditionValue.replace("'", "''")).append("'");
            }
            // For example: id in (select id from contact where owner_id='u1' order by modify_time
            // limit 4000).
            stringBuffer.append(" order by ").append(orderRow).append(" limit ").append(deleteCount).append(")");

            String whereStr = stringBuffer.toString();
            AmpLog.Logd(TAG, "deleteByModifyTime whereStr:", whereStr);
            try {
                // No bind arguments are passed, since the value is already inlined and quoted in
                // the where string.
                long deleteResult = DatabaseManager.getInstance().delete(tableName, whereStr,null);
                // Zero deleted rows is reported as failure even though the requested count was
                // positive.
                if  (deleteResult == 0){
                    AmpLog.Loge(TAG, "deleteByModifyTime deleted fail：");
                } else {
                    AmpLog.Logd(TAG,"deleteByModifyTime deleted success：",deleteResult);
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                AmpLog.Loge(TAG,"deleteByModifyTime deleted exception",e.getMessage());
            }
        }

        return result;
    }
}
