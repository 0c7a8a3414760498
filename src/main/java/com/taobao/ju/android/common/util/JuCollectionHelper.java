/*
 * Manages a user's collected deals. Adding or removing one updates a static in-memory list shared
 * by every instance, a local database table, and an alarm that starts a service shortly before the
 * deal's online start time. Both paths do their list and database work in a ParallelTask's
 * onDoAsync and then schedule or cancel the alarm in onUIAfter. handleAddCollection needs the
 * fields set through the five-argument constructor or the setters, which isValid checks. All
 * timing decisions use ServerTimeSynchronizer's server-adjusted clock.
 */
package com.taobao.ju.android.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.taobao.ju.android.common.db.JuDataBaseManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.sdk.ext.ParallelTask;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.StringUtils;

import java.util.ArrayList;

/**
 * 追加收藏，删除收藏等操作
 */
public class JuCollectionHelper {

    Context context;
    long itemId;
    // ju_id
    long juId;
    // 上线时间
    long onlineStartTime;
    // 短标题
    String shortName;


    public static final String ALARM_ACTION = "com.taobao.ju.android.Alarm_ACTION";
    // 本地保存的用户收藏列表，用于核对用户添加的收藏与否
    public static ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

    public ArrayList<UserCollectionItem> getUserCollectionItems(){
        return mUserCollectList;
    }

    public JuCollectionHelper(Context context) {
        this.context = context;
    }

    /**
     * onlineTime is in milliseconds on the server clock, since it is compared with
     * ServerTimeSynchronizer.getLocalServTime and offset from it.
     */
    public JuCollectionHelper(Context context,long itemId,long juId,long onlineTime,String shortName) {
        this.context = context;
        this.itemId = itemId;
        this.juId = juId;
        this.onlineStartTime = onlineTime;
        this.shortName = shortName;
    }

    public long getmItemId() {
        return itemId;
    }

    public void setmItemId(long mItemId) {
        this.itemId = mItemId;
    }

    public long getmJuId() {
        return juId;
    }

    public void setmJuId(long mJuId) {
        this.juId = mJuId;
    }

    public long getmOnlineStartTime() {
        return onlineStartTime;
    }

    public void setmOnlineStartTime(long mOnlineStartTime) {
        this.onlineStartTime = mOnlineStartTime;
    }

    public String getmShortName() {
        return shortName;
    }

    public void setmShortName(String mShortName) {
        this.shortName = mShortName;
    }

    /**
     * 处理添加收藏
     */
    public void handleAddCollection() {
        // A zero id or start time, or an empty short name, counts as unset and fails before any
        // background work begins.
        if (!isValid()) {
            throw new IllegalStateException("请在调用handleAddCollection方法前设置对应的变量值mItemId,mJuId,mOnlineStartTime,mShortTime");
        }
        new ParallelTask(){
            @Override
            protected Object onDoAsync() throws GenericException {
                return doAsyncWork();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                handleResult((Boolean) result);

            }

            @Override
            protected void onUIBefore() throws GenericException {}

            protected Boolean doAsyncWork() throws GenericException{

                // 增加本地列表，方便对照验证
                addToLocalList();

                // 开场前才写入收藏并设置通知，开场后不需要
                boolean scheduleNeedCancel = false;
                // For example, with a start time 10 minutes ahead, a row is inserted and true is
                // returned. Once the start has passed, only the local list changes and no alarm is
                // set.
                if (onlineStartTime > ServerTimeSynchronizer.getLocalServTime()) {

                    insertCollection();
                    scheduleNeedCancel = true;
                }

                return scheduleNeedCancel;

            }
            /**
             * 将用户的收藏插入数据库
             */
            private void insertCollection() {
                ContentValues values = new ContentValues();
                values.put("ju_id", juId);
                values.put("item_id", itemId);
                values.put("online_time", onlineStartTime);
                values.put("short_name", shortName);
                // Each add inserts one row, so several rows can share an online_time, which
                // countByOnlineTime counts when a collection is deleted.
                JuDataBaseManager.getInstance(context).insert("jushoucang", null, values);
            }

            protected void handleResult(Boolean result) throws GenericException {

                // The null check guards the unboxing in case the background step produced no
                // result.
                if (result != null && result) {
                    scheduleNotify();
                }
            }
        }.fire();

    }

    private boolean isValid() {

        if (itemId != 0 && juId != 0 && onlineStartTime!= 0 && !StringUtils.isEmpty(shortName)) {
            return true;
        }

        return false;
    }

    /**
     * 根据online time判断当前成员数量
     */
    int countByOnlineTime(Long onlineTime) {
        Cursor cursor = null;
        int result = 0;
        try {

            // Null or zero means there is no start time, so 0 is returned; any query failure also
            // yields 0.
            if(onlineTime == null || onlineTime == 0)
            {
                return result;
            }

            // Only the row count matters, so the query fetches just the ju_id column.
            String selection = "online_time" + "=" + onlineTime;
            cursor = JuDataBaseManager.getInstance(context).query("jushoucang",
                    new String[]{"ju_id"}, selection, null,null, null,null);
            if (cursor != null) {
                result = cursor.getCount();
            }

        } catch (Exception e) {
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 添加通知
     */
    void scheduleNotify() {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long now = ServerTimeSynchronizer.getLocalServTime();
        // The alarm targets 15 minutes (900,000 ms) before the start, on the server clock.
        long timeToNotify = onlineStartTime - 15 * 60 * 1000;

        // Inside the last 15 minutes the alarm moves halfway between now and the start. With the
        // start 600,000 ms away, timeToNotify becomes the start minus 300,000. A start already
        // past schedules nothing, and at exactly the start the midpoint equals the start.
        if (now >= timeToNotify) {
            if (now > onlineStartTime) {
                return;
            }

            timeToNotify = (now + onlineStartTime)/2;
        }

        try{
            Intent scheduleIntent = new Intent(context, Class.forName("com.taobao.ju.android.service.JuIntentService"));
            scheduleIntent.setAction("ju_shoucang_notify");
            scheduleIntent.setPackage(context.getPackageName());
            scheduleIntent.putExtra("online_start_time", onlineStartTime);
            // The request code comes from the start time, and PendingIntent matching ignores
            // extras. So collections with the same start time share one alarm, which
            // FLAG_UPDATE_CURRENT replaces instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getService(context, toRequestCode(onlineStartTime), scheduleIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // Subtracting the offset converts server time back to the device wall-clock time that
            // RTC_WAKEUP uses.
            am.set(AlarmManager.RTC_WAKEUP, timeToNotify - ServerTimeSynchronizer.getTimeDiff(), pendingIntent);
        }catch(Exception e){
            Logger.e("JuShouCangHelper", e.toString());
        }

    }

    private int toRequestCode(long onlineStartTime) {
        if (onlineStartTime == 0) {
            return 0;
        }

        // Dividing the milliseconds by 10,000 makes the value fit an int: 1,500,000,000,000 gives
        // 150,000,000. Start times inside the same 10-second step share a code.
        return (int) (onlineStartTime / 10000);
    }

    /**
     * 删除通知
     */
    void cancelNotify() {
        try{
            AlarmManager am = (AlarmManager)  context.getSystemService(Context.ALARM_SERVICE);
            // This must match scheduleNotify in component, action, package and request code, or
            // cancel would target a different PendingIntent.
            Intent scheduleIntent = new Intent(context, Class.forName("com.taobao.ju.android.service.JuIntentService"));
            scheduleIntent.setAction("ju_shoucang_notify");
            scheduleIntent.setPackage(context.getPackageName());
            scheduleIntent.putExtra("online_start_time", onlineStartTime);
            PendingIntent pendingIntent = PendingIntent.getService(context, toRequestCode(onlineStartTime), scheduleIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            am.cancel(pendingIntent);
        }catch(Exception e){
            Logger.e("JuShouCangHelper", e.toString());
        }

    }

    /**
     * 取消收藏时，处理步骤是
     * 1.首先删除本地数据
     * 2.查询是否存在通知，存在则删除
     */

    public void handleDeleteCollection() {
        new ParallelTask() {
            @Override
            protected Object onDoAsync() throws GenericException {
                return doAsyncWork();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {

                // 删除已收藏的动作执行成功,执行解除alarm动作
                handleResult((Boolean) result);
            }

            @Override
            protected void onUIBefore() throws GenericException {
            }

            protected Boolean doAsyncWork() throws GenericException{

                // 本地数据更新
                removeFromLocalList();
                boolean needCancelNotify = false;

                // 删除收藏, 开场前
                if (onlineStartTime > ServerTimeSynchronizer.getLocalServTime()) {
                    // Rows are deleted by ju_id, so every row for this deal goes, and the count
                    // below then checks whether other deals still need the shared alarm.
                    deleteFromDatabase();
                    // 通过该online time是否为空,控制解除alarm属性
                    if (countByOnlineTime(onlineStartTime) == 0) {
                        needCancelNotify = true;
                    }
                }

                // For a deal that has already started, only the local list changes; the database
                // and the alarm are left alone.
                return needCancelNotify;

            }

            /**
             * 将该收藏从数据库中删除
             */
            private void deleteFromDatabase() {

                String where = "ju_id" + "=" + juId;
                JuDataBaseManager.getInstance(context).delete("jushoucang", where, null);
            }

            protected void handleResult(Boolean result) throws GenericException {
                if (result != null && result) {
                    cancelNotify();
                }
            }
        }.fire();


    }

    /**
     * 从本地列表中增加收藏
     */
    void addToLocalList() {

        UserCollectionItem item = new UserCollectionItem();
        item.id = juId;
        item.itemId = itemId;
        item.shortName = shortName;
        item.onlineStartTime = onlineStartTime;

        if(!mUserCollectList.contains(item)){
            mUserCollectList.add(item);
        }
    }

    /**
     * 从本地列表中删除收藏
     */
    void removeFromLocalList() {

        // The lookup goes by juId, so the entry already held in the list is the one removed.
        UserCollectionItem item = findCollectionItem();
        if(item  == null)
        {
            return;
        }

        if(mUserCollectList.contains(item)){
            mUserCollectList.remove(item);
        }
    }

    /**
     * 从本地列表中查找该收藏
     */
    protected UserCollectionItem findCollectionItem() {

        if(mUserCollectList.size() == 0)
        {
            return null;
        }
        int count = mUserCollectList.size();
        // Returns the first entry whose id equals juId, so removal takes out only that first
        // match.
        for (int i = 0; i < count; i++) {
            UserCollectionItem item = mUserCollectList.get(i);
            if (item.id == juId) {
                return item;
            }
        }
        return null;
    }

    /**
     * 将数据集合插入到数据库中
     * @param items 需要插入的数据集合
     */
    public void insertValues(final ArrayList<UserCollectionItem> items) {

        // No task is started for a null or empty batch.
        if(items == null || items.size() == 0 )
        {
            return ;
        }

        new ParallelTask(){
            @Override
            protected Object onDoAsync() throws GenericException {
                return insertAll();
            }

            @Override
            protected void onUIAfter(Object result) throws GenericException {
                handleResult((Void) result);

            }

            @Override
            protected void onUIBefore() throws GenericException {}

            protected Void insertAll() throws GenericException{
                // Unlike handleAddCollection, this bulk path neither updates mUserCollectList nor
                // schedules any alarm.
                JuDataBaseManager.getInstance(context).insertDataWithTransaction("jushoucang", items);
                JuDataBaseManager.getInstance(context).getMin("jushoucang" , "online_time");
                return null;
            }

            protected void handleResult(Void result) throws GenericException {}
        }.fire();

    }

}
