/*
 * Keeps a user's collected items in a process-wide static list and in a local "jushoucang"
 * database table, and sets a wake-up alarm that starts a service intent before an item's online
 * start time. A helper gets a context and the item id, mJuId, start time and short name.
 * handleAddCollection and handleDeleteCollection update the list and the table in onDoAsync, then
 * set or cancel the alarm in onUIAfter. The alarm's request code comes from the start time, so
 * items that share a start time share one alarm. Deletion cancels that alarm only when no table
 * rows with that start time remain.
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
import com.taobao.ju.android.sdk.ext.AsyncTaskExt;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.StringUtil;

import java.util.ArrayList;

public class JuShouCangHelper {
	public static final String ALARM_ACTION = "com.taobao.ju.android.Alarm_ACTION";
	public Context mContext;
	public long mItemId;
	public long mJuId;
	public long mOnlineStartTime;
	public String mShortName;
	/**
	 * Static, so every helper instance reads and changes the same list; it lives only in memory
	 * and is changed from onDoAsync in the add and delete tasks.
	 */
	public static ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

	public ArrayList<UserCollectionItem> getUserCollectionItems() {
		return mUserCollectList;
	}

	public JuShouCangHelper(Context context) {
		mContext = context;
	}

	public JuShouCangHelper(Context context, long mItemId, long mJuId,
			long mOnlineStartTime, String mShortName) {
		mContext = context;
		this.mItemId = mItemId;
		this.mJuId = mJuId;
		this.mOnlineStartTime = mOnlineStartTime;
		this.mShortName = mShortName;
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

	public void handleAddCollection() {
		if (!checkDataValid()) {
			// A zero id, a zero start time or an empty short name counts as unset, so no task is
			// started.
			throw new IllegalStateException(
					"请在调用handleAddCollection方法前设置对应的变量值mItemId,mJuId,mOnlineStartTime,mShortTime");
		}

		new AsyncTaskExt<Boolean>() {
			@Override
			protected void onUIBefore() throws GenericException {
			}

			@Override
			protected Boolean onDoAsync() throws GenericException {
				// The item always goes into the memory list, but a database row and an alarm are
				// added only for items whose start time is still ahead of the server-synced clock.
				boolean needAlarm = false;
				// 保存到内存
				addToCollectionList();

				// 如果拍卖未开始 设置闹钟
				if (mOnlineStartTime > ServerTimeSynchronizer.getLocalServTime()) {
					insertData();
					needAlarm = true;
				}

				return needAlarm;
			}

			private void insertData() {
				ContentValues values = new ContentValues();
				values.put("ju_id", mJuId);
				values.put("item_id", mItemId);
				values.put("online_time", mOnlineStartTime);
				values.put("short_name", mShortName);
				JuDataBaseManager.getInstance(mContext).insert("jushoucang",
						null, values);

			}

			@Override
			protected void onUIAfter(Boolean result) throws GenericException {
				// The null check stops auto-unboxing from throwing if the task gives no result.
				if (result != null && result == true) {
					setAlarm();
				}
			}
		}.fire();
	}

	/**
	 * 判断数据是否可用
	 */
	private boolean checkDataValid() {
		return mItemId != 0 && mJuId != 0 && mOnlineStartTime != 0
				&& !StringUtil.isEmpty(mShortName);
	}

	/**
	 * Counts table rows whose online_time equals the given value; null, zero or any query
	 * exception gives 0, and the cursor is closed in finally.
	 */
	public int queryOnlineStartTimeCount(Long onlineStartTime) {
		int count = 0;
		Cursor cursor = null;
		if (onlineStartTime == null) {
			return count;
		}
		long onlineTime = onlineStartTime.longValue();
		if (onlineTime == 0) {
			return count;
		}
		try {
			cursor = JuDataBaseManager.getInstance(mContext).query(
					"jushoucang", new String[] { "ju_id" },
					"online_time=" + onlineTime, null, null, null, null);
			if (cursor != null) {
				count = cursor.getCount();
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 设置闹钟提醒
	 */
	public void setAlarm() {

		AlarmManager am = (AlarmManager) mContext
				.getSystemService(Context.ALARM_SERVICE);

		// Despite its name, this holds the current server-synced time, not a difference.
		long diff = ServerTimeSynchronizer.getLocalServTime();
		long AlarmTime = 0;
		// 活动开始前15分钟提醒
		long BeforeTime = mOnlineStartTime - 900000;
		if (diff < (BeforeTime)) {
			AlarmTime = mOnlineStartTime - 900000;
		} else if (diff > mOnlineStartTime) {
			return;
		} else {
			AlarmTime = (mOnlineStartTime + diff) / 2;
		}

		try {
			Intent intent = new Intent(mContext, Class.forName("com.taobao.ju.android.service.JuIntentService"));
			intent.setAction("ju_shoucang_notify");
			intent.setPackage(mContext.getPackageName());
			intent.putExtra("online_start_time", mOnlineStartTime);
			// The request code from processOnlineTime, with the same action and component, makes
			// Android treat alarms for one start time as a single PendingIntent, which
			// FLAG_UPDATE_CURRENT then replaces.
			PendingIntent pi = PendingIntent.getService(mContext, processOnlineTime(mOnlineStartTime),
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			// AlarmTime is on the getLocalServTime scale; ServerTimeSynchronizer.getTimeDiff() is
			// subtracted before it reaches the RTC wall-clock alarm.
			am.set(AlarmManager.RTC_WAKEUP, AlarmTime
					- ServerTimeSynchronizer.getTimeDiff(), pi);
		} catch (Exception e) {
			JuLog.e("JuShouCangHelper", e.toString());
		}

	}
	
	/**
	 * 缩小活动开始的时间，方便日期区别
	 */
	private int processOnlineTime(long originTime){
		if(originTime == 0){
			return 0;
		}
		
		// Divides by 10000 and truncates to int, so times in the same 10-second bucket share a
		// code; e.g. 1,234,567,890,123 gives 123,456,789.
		return (int)(originTime/10000);
	}

	/**
	 * 取消闹钟
	 */
	public void cancelAlarm() {
		try{
			AlarmManager am = (AlarmManager) mContext
					.getSystemService(Context.ALARM_SERVICE);
			// This intent and request code must match those built in setAlarm, or am.cancel will
			// not find the scheduled PendingIntent.
			Intent intent = new Intent(mContext, Class.forName("com.taobao.ju.android.service.JuIntentService"));
			intent.setAction("ju_shoucang_notify");
			intent.setPackage(mContext.getPackageName());
			intent.putExtra("online_start_time", mOnlineStartTime);
			PendingIntent pendingIntent = PendingIntent.getService(mContext, processOnlineTime(mOnlineStartTime),
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			am.cancel(pendingIntent);
		}catch(Exception e){
			JuLog.e("JuShouCangHelper", e.toString());
		}
		
	}

	public void handleDeleteCollection() {
		new AsyncTaskExt<Boolean>() {
			@Override
			protected void onUIBefore() throws GenericException {
			}

			@Override
			protected Boolean onDoAsync() throws GenericException {
				boolean needCancel = false;
				removeFromCollectionList();
				// 如果拍卖未开始 取消闹钟
				if (mOnlineStartTime > ServerTimeSynchronizer.getLocalServTime()) {
					deleteData();
					long onlineStartTime = mOnlineStartTime;
					if (queryOnlineStartTimeCount(onlineStartTime) == 0) {
						needCancel = true;
					} else {
						needCancel = false;
					}
				}

				return needCancel;
			}

			private void deleteData() {
				JuDataBaseManager.getInstance(mContext).delete("jushoucang",
						"ju_id=" + mJuId, null);
			}

			@Override
			protected void onUIAfter(Boolean result) throws GenericException {
				if (result != null && result == true) {
					cancelAlarm();
				}
			}
		}.fire();
	}

	/**
	 * 将对应的收藏做记录
	 */
	public void addToCollectionList() {
		UserCollectionItem thisItem = new UserCollectionItem();
		thisItem.id = mJuId;
		thisItem.itemId = mItemId;
		thisItem.shortName = mShortName;
		thisItem.onlineStartTime = mOnlineStartTime;
		// The duplicate check uses UserCollectionItem's own equality, because a fresh object is
		// built on each call.
		if (!(mUserCollectList.contains(thisItem))){
    		mUserCollectList.add(thisItem);
    	}
	}
	
	/**
	 * 将对应的收藏从记录中移除
	 */
	public void removeFromCollectionList() {
		// Matches on mJuId only and removes the first item with that id; nothing happens if none
		// is found.
		UserCollectionItem item = getUserCollectionItemFromList();
		if (item != null){
			if(mUserCollectList.contains(item)){
				mUserCollectList.remove(item);
			}
		}
	}

	/**
	 * 根据ID获取对应UserCollectionItem
	 */
	protected UserCollectionItem getUserCollectionItemFromList() {
		UserCollectionItem userCollectionItem = null;
		if (mUserCollectList.size() == 0)
			return userCollectionItem;
		int count = mUserCollectList.size();
		for (int i = 0; i < count; i++) {
			UserCollectionItem thisItem = mUserCollectList.get(i);
			if (thisItem.id == mJuId) {
				userCollectionItem = thisItem;
				break;
			}
		}
		return userCollectionItem;
	}

	/**
	 * 插入值到数据库当中
	 * 
	 * @param itemList
	 *            为空时不做处理
	 */
	public void insertValues(final ArrayList<UserCollectionItem> itemList) {
		// A null or empty list returns at once, with no task started.
		if(itemList == null|| itemList.size() == 0){
			return;
		}
		new AsyncTaskExt() {

			@Override
			protected void onUIBefore() throws GenericException {
			}

			@Override
			protected Void onDoAsync() throws GenericException {
				// All rows are written in one transaction on the background task; the getMin
				// result is not used here.
				JuDataBaseManager.getInstance(mContext).insertDataWithTransaction(
						"jushoucang", itemList);
				JuDataBaseManager.getInstance(mContext).getMin(
						"jushoucang", "online_time");
				return null;
			}

			@Override
			protected void onUIAfter(Object result) throws GenericException {
			}

		}.fire();

	}
}
