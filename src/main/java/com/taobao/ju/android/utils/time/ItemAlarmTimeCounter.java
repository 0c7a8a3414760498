/*
 * Process-wide singleton timer that posts launch-reminder notifications for items. Alarms are
 * grouped in alarmItems under their start-time string; the map is loaded from Ju at construction,
 * and each add and delete is also sent to Ju. On each tick, any key whose start time matches the
 * tick's time value to within one second has its group posted as up to two notifications and is
 * then removed. Adding a new alarm calls start(), and a tick that finds no alarms calls stop().
 */
package com.taobao.ju.android.utils.time;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.taobao.ju.android.common.Ju;
import com.taobao.ju.android.common.model.AlarmItem;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.ui.common.SimpleItemListActivity;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ItemAlarmTimeCounter extends SimpleTimeCounter {

    /**
     * Set by getInstance. The tick listener reads it because the listener is built as a
     * super-constructor argument, where it cannot refer to this.
     */
    static ItemAlarmTimeCounter instance;

    /**
     * Each key is a start time as a decimal string that is parsed on every tick, and its value is
     * the alarms sharing that start. The constructor replaces this initial map with Ju's map.
     */
    HashMap<String, ArrayList<AlarmItem>> alarmItems = new HashMap<String, ArrayList<AlarmItem>>();

    private Context context;

    NotificationManager notificationManager;

    /**
     * The context from the first call is kept for the singleton's whole lifetime, and contexts
     * from later calls are ignored.
     */
    public static ItemAlarmTimeCounter getInstance(Context context) {
        if (instance == null) {
            instance = new ItemAlarmTimeCounter(context);
        }
        return instance;
    }

    private ItemAlarmTimeCounter(Context context) {
        super(context, -1, 1 * 1000, 1f, new TimeCounterListener() {
            @Override
            public void onTimeTick(long remaintime) {
                if (instance != null) {
                    ItemAlarmTimeCounter timeCounter = instance;
                    // Stops the counter when no alarms remain. The callback does not return here,
                    // and on an empty map the loop below finds no keys.
                    if (timeCounter.alarmItems == null || timeCounter.alarmItems.size() == 0) {
                        timeCounter.stop();
                    }

                    Iterator<String> iter = timeCounter.alarmItems.keySet().iterator();
                    while (iter.hasNext()) {
                        String startTime = iter.next();
                        long st = NumberUtil.parseLong(startTime);
                        // Integer division truncates toward zero, so any difference from -999 to
                        // 999 fires. With st = 60000, tick values from 59001 through 60999 all
                        // give a delta of 0.
                        long delta = (remaintime - st) / 1000;
                        if (delta == 0) {
                            // Looks the group up by String.valueOf(st), which matches the key only
                            // when the key was stored in plain decimal form with no leading zeros
                            // or sign.
                            ArrayList<AlarmItem> ids = timeCounter.alarmItems.get(String.valueOf(st));
                            if (ids != null && ids.size() > 0 && timeCounter.notificationManager != null) {
                                // Two passes over the same group: the first posts items whose
                                // juItemType is not "1", and the second posts those whose type is
                                // "1". Either pass returns early if it finds no items.
                                timeCounter.showAlarmNotification(ids, false);
                                // 发送整点闹钟
                                timeCounter.showAlarmNotification(ids, true);
                            }
                            // Removing through the iterator is what allows dropping keys while
                            // looping over keySet. The group is dropped even when no notification
                            // was posted.
                            iter.remove();
                        }
                    }
                }
            }

            @Override
            public void onTimeOut() {

            }
        });
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        alarmItems = Ju.getInstance().getAllItemAlarm();
    }

    /**
     * Builds a probe AlarmItem with only itemId and startT set, and leaves the match against
     * stored entries to AlarmItem.equals.
     */
    public boolean hasItemAlarm(String itemId, String startT) {
        boolean hasItemAlarm = false;
        if (alarmItems != null && alarmItems.size() > 0) {
            if (alarmItems.containsKey(startT)) {
                AlarmItem item = new AlarmItem();
                item.itemId = itemId;
                item.startT = startT;

                ArrayList<AlarmItem> ids = alarmItems.get(startT);
                if (ids != null && ids.size() > 0) {
                    hasItemAlarm = ids.contains(item);
                }
            }
        }
        return hasItemAlarm;
    }

    /**
     * Adds the alarm to the in-memory map, and always forwards it to Ju too, even when an equal
     * alarm was already present.
     */
    public synchronized void addItemAlarm(String startT, String itemId, String juItemType, String name) {
        if (alarmItems == null) {
            alarmItems = Ju.getInstance().getAllItemAlarm();
        }
        AlarmItem item = new AlarmItem();
        item.itemId = itemId;
        item.juItemType = juItemType;
        item.name = name;
        item.startT = startT;

        // Creates the group the first time this start time is used. The null check below covers a
        // key that maps to null.
        if (!alarmItems.keySet().contains(startT)) {
            alarmItems.put(startT, new ArrayList<AlarmItem>());
        }
        ArrayList<AlarmItem> ids = alarmItems.get(startT);
        if (ids == null) {
            ids = new ArrayList<AlarmItem>();
            alarmItems.put(startT, ids);
        }

        // start() is called only when the list actually gains an item, so adding an equal alarm
        // again does not call it.
        if (!ids.contains(item)) {
            ids.add(item);
            start();
        }

        Ju.getInstance().addItemAlarm(startT, itemId, juItemType, name);
    }

    /**
     * The probe carries juId and startT, and whether it matches a stored entry is decided by
     * AlarmItem.equals.
     */
    public synchronized void deleteItemAlarm(String juId, String startT) {
        AlarmItem item = new AlarmItem();
        item.juId = juId;
        item.startT = startT;
        if (alarmItems != null && alarmItems.keySet().contains(startT)) {
            ArrayList<AlarmItem> ids = alarmItems.get(startT);
            if (ids != null && ids.contains(item)) {
                ids.remove(item);
            }
            // Empty groups are removed so a later tick finds no key for this start time, and an
            // empty map lets the tick stop the counter.
            if (ids == null || ids.size() == 0) {
                alarmItems.remove(startT);
            }
        }
        // Ju is updated whether or not the in-memory map held the alarm.
        Ju.getInstance().removeItemAlarm(juId, startT);
    }

    /**
     * Builds one notification from ids in one of two modes: wholeHour selects items whose
     * juItemType is "1", and otherwise every other type. Entries with a null or empty itemId or
     * juItemType are skipped.
     */
    final void showAlarmNotification(ArrayList<AlarmItem> ids, boolean wholeHour) {
        ArrayList<String> juIds = new ArrayList<String>();
        StringBuilder names =new StringBuilder();
        int count = ids.size();
        for (int i = 0; i < count; i++) {
            AlarmItem item = ids.get(i);
            if (item == null || StringUtil.isEmpty(item.itemId) || StringUtil.isEmpty(item.juItemType)) {
                continue;
            }
            // && binds tighter than ||, so this reads as (wholeHour and type "1") or (not
            // wholeHour and type not "1").
            if (wholeHour && item.juItemType.equals("1") || !wholeHour && !item.juItemType.equals("1")) {
                juIds.add(item.itemId);
                names.append(item.name).append(" ");
            }
        }

        if (juIds.size() == 0) {
            return;
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the normal reminder opens SimpleItemListActivity with the collected item ids. The
        // whole-hour reminder's intent has no target class.
        if (!wholeHour) {
            Class clz = SimpleItemListActivity.class;
            intent.setClass(context.getApplicationContext(), clz);
            intent.putStringArrayListExtra("juIds", juIds);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes every normal reminder share one
        // PendingIntent, whose juIds extra is replaced by the latest call.
        PendingIntent pillIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String contentText;
        String contentTitle;
        // The notification id comes from the first entry's itemId, even when that entry was
        // skipped above, and the cast keeps only the low 32 bits. The whole-hour id adds 1 so both
        // notifications for a group can show together: itemId "123" gives ids 123 and 124.
        int juID = (int) Long.valueOf(ids.get(0).itemId).longValue();
        if (wholeHour) {
            contentTitle = "聚划算整点聚商品开团提醒";
            contentText = "亲，您关注的 " + names.toString() + "马上就要开团啦！";
            juID += 1;
        } else {
            contentTitle = "聚划算商品开团提醒";
            contentText = "亲，您关注的 " + names.toString() + "开团啦！";
        }
        // DEFAULT_ALL applies the default sound, vibration and lights, and auto-cancel removes the
        // notification when it is tapped.
        Notification mBuilder = new NotificationCompat.Builder(context)
                .setContentText(contentText)
                .setContentTitle(contentTitle)
                .setContentIntent(pillIntent)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(juID, mBuilder);
    }
}
