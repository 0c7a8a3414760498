/*
 * Keeps followed items grouped by start-time key and handles each group whose start time matches
 * the current tick. It is a process-wide singleton built on TimeCounter, ticking once a second
 * with no end time; each tick reaches fireAlarmsAt through AlarmTickListener on the main thread.
 * Adding a new alarm starts the counter, and an empty map stops it on the next tick. The map is
 * seeded from JuApp.getJu() at construction, and every add and delete is passed on to it as well.
 */
package com.taobao.ju.android.compat.util.time;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.model.AlarmItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * 闹钟调度类
 */
public class ItemAlarmScheduler extends TimeCounter{
	/**
	 * Maps a start time, written as decimal milliseconds, to the items alarmed for it; keys are
	 * parsed with Long.parseLong on every tick.
	 */
	private HashMap<String, ArrayList<AlarmItem>> alarmItems = new HashMap<String, ArrayList<AlarmItem>>();
	private NotificationManager notificationManager;
	/**
	 * Read by AlarmTickListener; set once by getInstance.
	 */
	static ItemAlarmScheduler instance;
	private ItemAlarmScheduler(Context context){
		// No end time (-1), 1000 ms interval and precision 1: the task runs every second and each
		// run reports the current time rather than a countdown.
		super(context, -1, 1000, 1, new AlarmTickListener());
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE); 
		alarmItems = JuApp.getJu().getAllItemAlarm();
	}
	public static ItemAlarmScheduler getInstance(Context context){
		if(instance == null){
			instance = new ItemAlarmScheduler(context);
		}
		return instance;
	}
	/**
	 * 当前时间所有到点的闹钟
	 * @param time
	 */
	void fireAlarmsAt(long time){
		if(alarmItems == null || alarmItems.size() == 0){
			stop();
		}
		Set<String> keys = alarmItems.keySet();
		for(String key:keys){
			long alarmTime = Long.parseLong(key);
			// Integer division truncates toward zero, so a key fires while time is within 999 ms
			// of it on either side; e.g. key 10000 fires at time 10500 (500/1000 = 0) but not at
			// 11000 (1000/1000 = 1).
			if((time-alarmTime)/1000 == 0){
				ArrayList<AlarmItem> items = alarmItems.get(alarmTime+"");
				fireAlarmGroup(items);
			}
		}
		
	}
	/**
	 * 检查是否有某个闹钟
	 * @param itemId
	 * @param startT 开始时间
	 */
	public boolean hasItemAlarm(String itemId, String startT){
		// Membership depends on AlarmItem's equals against a probe carrying only itemId and
		// startT.
		if(alarmItems == null||alarmItems.size() == 0||alarmItems.containsKey(startT) == false)return false;
		AlarmItem item = new AlarmItem();
		item.itemId = itemId;
		item.startT = startT;
		ArrayList<AlarmItem> alarms = alarmItems.get(startT);
		if(alarms == null || alarms.size() == 0 || alarms.contains(item) == false)return false;
		return true;
	}
	/**
	 * 关注某个宝贝
	 * @param startT
	 * @param itemId
	 * @param juItemType
	 */
	public synchronized void addItemAlarm(String startT, String itemId, String juItemType, String name){
		if(alarmItems == null)alarmItems = JuApp.getJu().getAllItemAlarm();
		AlarmItem item = new AlarmItem();
		item.itemId = itemId;
		item.juItemType = juItemType;
		item.name = name;
		item.startT = startT;
		if(alarmItems.keySet().contains(startT) == false){
			alarmItems.put(startT, new ArrayList<AlarmItem>());
		}
		ArrayList<AlarmItem> alarms = alarmItems.get(startT);
		if(alarms == null){
			alarms = new ArrayList<AlarmItem>();
			alarmItems.put(startT, alarms);
		}
		// An item already present, as AlarmItem's equals judges it, is not added twice and does
		// not restart the counter; start() itself does nothing while running.
		if(alarms.contains(item) == false){
			alarms.add(item);
			start();
		}
		// JuApp is told even when the item was already present.
		JuApp.getJu().addItemAlarm(startT, itemId, juItemType, name);
	}
	/**
	 * 取消关注某个宝贝
	 * @param juId
	 * @param startT
	 */
	public synchronized void deleteItemAlarm(String juId, String startT){
		AlarmItem item = new AlarmItem();
		item.juId = juId;
		item.startT = startT;
		if(alarmItems != null && alarmItems.keySet().contains(startT)){
			ArrayList<AlarmItem> alarms = alarmItems.get(startT);
			if(alarms != null && alarms.contains(item)){
				alarms.remove(item);
			}
			// A start time left with no items is dropped, so once every group is gone fireAlarmsAt
			// sees an empty map and stops the counter.
			if(alarms == null || alarms.size() == 0){
				alarmItems.remove(startT);
			}
		}
		JuApp.getJu().removeItemAlarm(juId, startT);
	}
	/**
	 * 触发某个时间点的闹钟
	 * @param items
	 */
	private void fireAlarmGroup(ArrayList<AlarmItem> items){
		if(items == null || items.size() == 0|| notificationManager == null)return;
		
		showAlarmNotification(items, false);
		showAlarmNotification(items, true);
	}
	/**
	 * 
	 * @param items
	 * @param isTmall 是否天猫
	 */
	private void showAlarmNotification(ArrayList<AlarmItem> items, boolean isTmall) {
		ArrayList<String> juIds = new ArrayList<String>();
		StringBuilder notificationTitle = new StringBuilder();
		int size= items.size();
		for(int i = 0; i < size; i++){
			AlarmItem alarm = items.get(i);
			if(alarm == null || StringUtils2.isEmpty(alarm.itemId)|| StringUtils2.isEmpty(alarm.juItemType))continue;
			// Keeps only items of this pass's kind: type "1" in the Tmall pass, any other type in
			// the other pass.
			if(isTmall && alarm.juItemType.equals("1")||isTmall == false && alarm.juItemType.equals("1") == false){
				
			}else{
				continue;
			}

			juIds.add(alarm.itemId);
			notificationTitle.append(alarm.name).append(" ");
		}
		// Nothing to show when no item in the group matches this pass.
		if(juIds.size() == 0)return;
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(isTmall == false){
			if(juIds.size() == 1){
				// 只有一个宝贝时去宝贝详情
				intent.setClass(context.getApplicationContext(), com.taobao.ju.android.compat.activity.interfaces.ItemDetailActivity.class);
				intent.putExtra("ITEM_ID", juIds.get(0));
			}else{
				intent.setClass(context.getApplicationContext(), com.taobao.ju.android.compat.activity.interfaces.SimpleItemListActivity.class);
				intent.putStringArrayListExtra("juIds", juIds);
			}
		}
		PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		String message = "亲，您关注的 " + notificationTitle.toString() + "开团啦！";
		long itemId = Long.valueOf(items.get(0).itemId);
		if(isTmall){
			StringBuilder sb = new StringBuilder();
			sb.append("亲，您关注的 ").append(notificationTitle.toString()).append("马上就要开团啦！");
		}
	}
}
