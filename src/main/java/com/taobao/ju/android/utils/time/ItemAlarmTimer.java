/*
 * Keeps alarm groups in memory, keyed by start-time string, and copies each add and delete to
 * JuApp's store. When a group's time arrives it posts notifications. One shared instance is built
 * from the stored alarms. The listener handed to the TimeCounter parent reaches back through the
 * static instance to call fireDueAlarms with the current time. Each due group is split by
 * juItemType into up to two notifications and then dropped from the map. Adding a new alarm calls
 * start(), and an empty map calls stop() on the next tick.
 */
package com.taobao.ju.android.utils.time;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.AlarmItem;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.sdk.util.StringUtils2;
import com.taobao.ju.android.ui.common.SimpleItemListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ItemAlarmTimer extends TimeCounter {

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Maps a start-time string to every alarm due at that time; replaced in the constructor by the
     * stored alarms from JuApp.
     */
    private HashMap<String, ArrayList<AlarmItem>> itemAlarms = new HashMap<String, ArrayList<AlarmItem>>();

    /**
     * Package-visible so AlarmTickListener can reach the live timer without holding its own
     * reference.
     */
    static ItemAlarmTimer instance;

    private ItemAlarmTimer(Context context) {
        // The AlarmTickListener passed here is what routes ticks back into fireDueAlarms through
        // the static instance.
        super(context, -1l, 1000l, 1.0f, new AlarmTickListener());
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The map may come back null; addItemAlarm reloads it in that case before adding.
        this.itemAlarms = JuApp.getJu().getAllItemAlarm();
    }

    /**
     * Only the first call's context is used; later calls return the same timer and ignore their
     * argument.
     */
    public static ItemAlarmTimer getInstance(Context context) {
        if (instance == null) {
            instance = new ItemAlarmTimer(context);
        }
        return instance;
    }

    /**
     * Integer division truncates toward zero, so a key matches while current is within 999 ms
     * either side of it. Example: start 10000 matches current 9001 through 10999. A group is
     * removed once it fires, so it fires only once.
     */
    void fireDueAlarms(long current) {
        // An empty map stops the counter, so it ticks only while some alarm is pending.
        if (itemAlarms == null || itemAlarms.size() == 0) {
            this.stop();
        }
        // Loops over the start-time keys, each parsed as milliseconds and compared with current.
        Iterator<String> iter = itemAlarms.keySet().iterator();
        while (iter.hasNext()) {
            long startTime = NumberUtil.parseLong(iter.next());
            if ((current - startTime) / 1000 == 0) {
                // The lookup uses the decimal form of the parsed time, so the group is found only
                // when the stored key is written that way; a null list makes notifyAlarmGroup do
                // nothing.
                final ArrayList<AlarmItem> list = this.itemAlarms.get("" + startTime);
                notifyAlarmGroup(list);
                // Removing through the iterator keeps the loop valid; removing through the map
                // itself would break the iteration.
                iter.remove();
            }
        }
    }

    /**
     * True only when the group for startTime holds an entry equal to a probe carrying just itemId
     * and startT.
     */
    public boolean hasItemAlarm(String itemId, String startTime) {
        if (itemAlarms != null && itemAlarms.size() > 0 && this.itemAlarms.containsKey(startTime)) {
            AlarmItem key = new AlarmItem();
            key.itemId = itemId;
            key.startT = startTime;
            ArrayList<AlarmItem> arrayList = this.itemAlarms.get(startTime);
            // Matching relies on AlarmItem.equals, since the probe has no name or type.
            if (arrayList != null && arrayList.size() > 0 && arrayList.contains(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized with deleteItemAlarm so that both changes to the same group list happen one at
     * a time.
     */
    public synchronized void addItemAlarm(String startTime, String itemId, String juItemType, String name) {
        if (itemAlarms == null) {
        	itemAlarms = JuApp.getJu().getAllItemAlarm();
        }
        AlarmItem item = new AlarmItem();
        item.itemId = itemId;
        item.juItemType = juItemType;
        item.name = name;
        item.startT = startTime;
        // An absent key gets an empty list first; the null check below also covers a key mapped to
        // null.
        if (!this.itemAlarms.keySet().contains(startTime)) {
            this.itemAlarms.put(startTime, new ArrayList<AlarmItem>());
        }
        ArrayList<AlarmItem> tmpList = this.itemAlarms.get(startTime);
        if (tmpList == null) {
            tmpList = new ArrayList<AlarmItem>();
            this.itemAlarms.put(startTime, tmpList);
        }
        // Duplicates, judged by AlarmItem.equals, are not added twice, and they do not call
        // start() again.
        if (!tmpList.contains(item)) {
            tmpList.add(item);
            this.start();
        }
        // Sent to the store even when the item was already in memory.
        JuApp.getJu().addItemAlarm(startTime, itemId, juItemType, name);
    }

    /**
     * The probe carries juId and startT; whether it removes anything depends on AlarmItem.equals.
     */
    public synchronized void deleteItemAlarm(String juId, String startTime) {
        AlarmItem key = new AlarmItem();
        key.juId = juId;
        key.startT = startTime;
        if (itemAlarms != null && itemAlarms.keySet().contains(startTime)) {
            ArrayList<AlarmItem> tmpList = itemAlarms.get(startTime);
            if (tmpList != null && tmpList.contains(key)) {
                tmpList.remove(key);
            }
            // An empty group's key is dropped, so an empty map lets fireDueAlarms stop the
            // counter.
            if ((tmpList == null || tmpList.size() == 0)) {
                itemAlarms.remove(startTime);
            }
        }
        // The stored copy is removed even if the alarm was not in memory.
        JuApp.getJu().removeItemAlarm(juId, startTime);
    }

    private void notifyAlarmGroup(ArrayList<AlarmItem> list) {
        if (list != null && list.size() > 0) {
            if (notificationManager != null) {
                // The two passes take separate items, so one group can produce two notifications,
                // one for each pass.
                showNotification(list, false);
                showNotification(list, true);
            }
        }
    }

    private void showNotification(ArrayList<AlarmItem> list, boolean isSoonHappen) {
        ArrayList<String> ids = new ArrayList<String>();
        StringBuilder names = new StringBuilder();
        for (int i = 0, size = list.size(); i < size; i++) {
            AlarmItem item = list.get(i);
            // Items typed "1" go only to the soon-happening pass and every other non-empty type
            // goes only to the regular pass; e.g. types "1" and "2" give one item to each.
            if (item != null && !StringUtils2.isEmpty(item.itemId) && !StringUtils2.isEmpty(item.juItemType) && ((isSoonHappen && item.juItemType.equals("1") || (!isSoonHappen && !item.juItemType.equals("1"))))) {
                ids.add(item.itemId);
                names.append(item.name).append(" ");
            }
        }
        // No matching items means no notification for this pass.
        if (ids.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Only the regular pass sets a target screen: one id opens the detail screen with item_id,
        // and several open the list screen with juIds.
        if (!isSoonHappen) {
            if (ids.size() == 1) {
                intent.setClass(context.getApplicationContext(), ItemDetailActivity.class);
                intent.putExtra("item_id", ids.get(0));
            } else {
                intent.setClass(context.getApplicationContext(), SimpleItemListActivity.class);
                intent.putStringArrayListExtra("juIds", ids);
            }
        }
        // The request code comes from the selected ids, so different items get separate
        // PendingIntents. FLAG_UPDATE_CURRENT makes the newest extras replace the older ones.
        PendingIntent paddingIntent = PendingIntent.getActivity(context, ids.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = null;
        String title = "聚划算商品开团提醒";
        String msg = "亲，您关注的 " + names.toString() + "开团啦！";
        // The id comes from the group's first item, even if that item was filtered out of this
        // pass. Long.valueOf throws NumberFormatException for a non-numeric id, and the cast keeps
        // the low 32 bits, e.g. 4294967297 becomes 1.
        int notificationId = (int) (long) Long.valueOf(list.get(0).itemId);
        if (isSoonHappen) {
            title = "聚划算整点聚商品开团提醒";
            msg = "亲，您关注的 " + names.toString() + "马上就要开团啦！";
            // Offsetting by one keeps both notifications of a group, e.g. ids 1234 and 1235, so
            // the second does not replace the first.
            notificationId += 1;
        }
        notification = new Notification(R.drawable.jhs_ic_ju_launcher, "开团提醒", System.currentTimeMillis());
        notification.setLatestEventInfo(context, title, msg, paddingIntent);
        notification.defaults = Notification.DEFAULT_ALL;
        // Auto-cancel dismisses the notification once the user taps it; DEFAULT_ALL adds the
        // default sound, vibration and lights.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }
}
