/*
 * Keeps one deal's item id, ju id, start time and short name, and turns them into add and remove
 * actions on the user's collections. handleAddCollection and handleDeleteCollection hand this
 * manager to background tasks. Those tasks call back into the list, database and alarm helpers
 * here, so the fields must be set first. mUserCollectList is static, so every instance reads and
 * changes the same cached list. Alarms are keyed by start time rather than by deal, which is why
 * removal counts the remaining rows that share a start time before cancelling.
 */
package com.taobao.ju.android.common.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.taobao.ju.android.common.database.UserCollectDatabaseManager;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.ArrayList;

/**
 * 集中处理用户的收藏需要，收藏管理类<BR/>
 * 
 */
public class CollectionManager {
    
    /* 闹钟默认动作 */
    public static final String ALARM_ACTION="com.taobao.ju.android.Alarm_ACTION";
    
    /* Item的ID */
    public long mItemId;
    
    /* 聚划算的ID */
    public long mJuId;
    
    /* 聚划算的开始时间 */
    public long mOnlineStartTime;
    
    /* 聚划算的短名 */
    public String mShortName;
    
    /* 内部提供的用户收藏列表 */
    public static ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();
    
    public Context mContext;
    
    public CollectionManager(Context context) {
        mContext = context;
    }
    
    public CollectionManager(Context context, long itemId, long juId, long onlineStartTime,
            String shortName) {
        mContext = context;
        mItemId = itemId;
        mJuId = juId;
        mOnlineStartTime = onlineStartTime;
        mShortName = shortName;
    }

    public ArrayList<UserCollectionItem> getUserCollectionItems() {
        return mUserCollectList;
    }

    public long getmItemId() {
        return mItemId;
    }

    public void setmItemId(long mItemId) {
        this.mItemId = mItemId;
    }

    public long getmJuId() {
        return mJuId;
    }

    public void setmJuId(long mJuId) {
        this.mJuId = mJuId;
    }

    public long getmOnlineStartTime() {
        return mOnlineStartTime;
    }

    public void setmOnlineStartTime(long mOnlineStartTime) {
        this.mOnlineStartTime = mOnlineStartTime;
    }

    public String getmShortName() {
        return mShortName;
    }

    public void setmShortName(String mShortName) {
        this.mShortName = mShortName;
    }

    /**
     * 处理添加收藏内容<BR/>
     */
    public void handleAddCollection() {
        // All four fields must be non-zero or non-empty; a zero id or start time counts as unset
        // and makes this throw.
        if (!isParamsValid()) {
            throw new IllegalStateException(
                    "请在调用handleAddCollection方法前设置对应的变量值mItemId,mJuId,mOnlineStartTime,mShortTime");
        }
        new AddCollectionTask(this).fire();
    }

    private boolean isParamsValid() {
        return mItemId != 0 && mJuId != 0 && mOnlineStartTime !=0
                && !StringUtil.isEmpty(mShortName);
    }
    
    /**
     * 处理收藏删除动作<BR/>
     */
    public void handleDeleteCollection() {
        new RemoveCollectionTask(this).fire();
    }

    /**
     * 把收藏的内容同步到内部缓存列表中<BR/>
     */
    public void addToCollectionList() {
        UserCollectionItem item = new UserCollectionItem();
        item.id = mJuId;
        item.itemId = mItemId;
        item.shortName = mShortName;
        item.onlineStartTime = mOnlineStartTime;
        // Duplicates are judged by UserCollectionItem.equals, so adding the same deal twice leaves
        // one entry only if equals matches them.
        if(!mUserCollectList.contains(item)){
            mUserCollectList.add(item);
        }
    }
    
    /**
     * 把取消收藏的内容同步到内部缓存列表中<BR/>
     */
    public void removeFromCollectionList() {
        // Matches by ju id alone, so the other fields need not be set to remove an entry.
        UserCollectionItem item = findCollectionItem();
        if(item!=null && mUserCollectList.contains(item)){
            mUserCollectList.remove(item);
        }
    }

    /**
     * 找出对应的收藏项<BR/>
     * @return UserCollectionItem
     */
    protected UserCollectionItem findCollectionItem() {
        UserCollectionItem result = null;
        // An empty list returns null, which removeFromCollectionList treats as nothing to remove.
        if(mUserCollectList.size()==0){
            return result;
        }
        int size = mUserCollectList.size();
        for(int i=0;i< size;i++){
            UserCollectionItem item = mUserCollectList.get(i);
            // Takes the first entry whose id equals mJuId.
            if(item.id == mJuId){
                result = item;
                break;
            }
        }
        return result;
    }
    
    /**
     * 查询对应的开始时间所查询到的聚数<BR/>
     * @param startTime LONG
     */
    public int queryOnlineStartTimeCount(Long startTime) {
        int count = 0;
        // A null or zero start time returns 0 without touching the database.
        if (startTime != null && startTime != 0) {
            Cursor cursor = null;
            long newStartTime = (long) startTime;
            try {
                // Counts rows in jushoucang with this exact online_time; the result says whether
                // any other collection still needs the alarm for this start time.
                cursor = UserCollectDatabaseManager.getInstance(mContext).query(
                        "jushoucang", new String[] {
                            "ju_id"
                        },
                        "online_time=" + newStartTime, null,
                        null, null, null);
                if (cursor != null) {
                    count = cursor.getCount();
                }
            } catch (Exception e) {
                // Any query failure reports 0, which makes a remove go on to cancel the alarm.
                count = 0;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return count;
    }

    /**
     * <BR>
     * 在开团前15分钟提醒；若已过该时刻但尚未开团，则在当前时间与开团时间的中点提醒
     */
    public void setAlarm() {
        Context context = mContext;
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(android.content.Context.ALARM_SERVICE);
        long localServTime = ServerTimeSynchronizer.getLocalServTime();
        // For example, with start time T the trigger is T minus 900000 ms; if the server time is
        // 10 minutes before T, it is already past the trigger, so the alarm moves to the midpoint,
        // 5 minutes before T.
        long triggerAtTime = mOnlineStartTime - 1000 * 60 * 15;
        // 因为提前15分钟可能会提示不了，因此在需要等于开团时间的值
        if (localServTime >= triggerAtTime) {
            // Once the deal has started, no alarm is set at all.
            if (localServTime > mOnlineStartTime) {
                return;
            }
            triggerAtTime = (localServTime + mOnlineStartTime) / 2;
        }

        try {
            Intent intent = new Intent(context, Class
                    .forName("com.taobao.ju.android.service.JuIntentService"));
            intent.setAction("ju_shoucang_notify");
            intent.setPackage(context.getPackageName());
            intent.putExtra("online_start_time", mOnlineStartTime);

            // The request code comes from the start time, so deals sharing a start time share one
            // PendingIntent. FLAG_UPDATE_CURRENT then replaces the earlier one instead of adding a
            // second alarm.
            PendingIntent pendingIntent = PendingIntent.getService(context,
                    getAlarmRequestCode(mOnlineStartTime), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The trigger is worked out in server time, and ServerTimeSynchronizer.timeDiff shifts
            // it before AlarmManager gets it.
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime - ServerTimeSynchronizer.timeDiff,
                    pendingIntent);
        } catch (Exception e) {
            Logger.e("JuShouCangHelper", e.toString());
        }
    }
    
    private int getAlarmRequestCode(long onlineTime) {
        if (onlineTime == 0) {
            return 0;
        }
        // Dividing by 10000 makes start times within the same 10-second bucket share a code. For
        // example, 1400000000000 and 1400000005000 both give 140000000.
        return (int) (onlineTime / 10000);
    }

    /**
     * 取消闹钟设置根据特定mOnlineStartTime进行判断 <BR>
     * 此处取消闹钟需要得到一个确切的值
     */
    public void cancelAlarm() {
        try {
            Context context = mContext;
            AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(android.content.Context.ALARM_SERVICE);
            Intent intent = new Intent(context, Class
                    .forName("com.taobao.ju.android.service.JuIntentService"));
            intent.setAction("ju_shoucang_notify");
            intent.setPackage(context.getPackageName());
            intent.putExtra("online_start_time", mOnlineStartTime);

            // To match the alarm set in setAlarm, this must use the same component, action,
            // package and request code; the extras do not count toward the match.
            PendingIntent pendingIntent = PendingIntent.getService(context,
                    getAlarmRequestCode(mOnlineStartTime), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
        } catch (Exception e) {
            Logger.e("JuShouCangHelper", e.toString());
        }
    }

    /**
     * 把收藏项保存到数据库中
     * @param items
     */
    public void insertValues(ArrayList<UserCollectionItem> items) {
        // A null or empty list starts no task.
        if (items == null || items.size()==0) {
            return;
        }
        new InsertCollectionTask(this,items).fire();
    }


}
