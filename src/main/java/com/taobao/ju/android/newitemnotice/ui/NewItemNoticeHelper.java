/*
 * Runs the auto-hide timer of the new-item notice bar and schedules a wake-up broadcast for the
 * next server refresh time. setRefreshTimeList sorts the server list, converts it to milliseconds
 * and keeps it in static fields shared by every helper. setNoticeAlarm then picks the first time
 * after the current server time, converts it to device time, cancels the alarm set before and sets
 * the new one. For each instance, a TimeCounter started while the bar shows fires
 * NoticeTimeoutListener, which calls processNewItemNotice to hide the bar, drop the counter and
 * reschedule the alarm.
 */
package com.taobao.ju.android.newitemnotice.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.model.option.get.Option.RefreshTime;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.utils.NumberUtil;
import com.taobao.ju.android.utils.time.TimeCounter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * 新品提醒相关方法。
 */
public class NewItemNoticeHelper {

    public static final String TAG = "NewItemNoticeHelper";

    private TimeCounter timeCounter = null;

    private NewItemNoticeView noticeView;

    /** 新品通知列表 **/
    private static ArrayList<RefreshTime> refreshTimes;

    /** 客户端当前设置的闹钟时间 **/
    private static RefreshTime currentRefreshTime;

    public NewItemNoticeHelper(NewItemNoticeView noticeView) {
        this.noticeView = noticeView;
    }

    /**
     * Builds a counter only when none exists and a view is attached. The deadline is server now
     * plus the configured seconds × 1000, so the default 30 gives now + 30000 ms.
     */
    private void ensureTimeCounter() {
        if (null != noticeView) {
            final int newItemNoticeShowTime = SwitchConfig2.getInstance()
                    .getInt(
                            "newItemNoticeShowTime", 30);// 配置新品打扰闲置时长
            if (timeCounter == null) {
                long localServTime = ServerTimeSynchronizer.getLocalServTime();
                long stopTime = localServTime + newItemNoticeShowTime
                        * 1000;
                timeCounter = new TimeCounter(noticeView.getContext(),
                        stopTime, new NoticeTimeoutListener(this));
            }
        }
    }

    public void createAndStartTimeCounter() {
        ensureTimeCounter();
        startTimeCounter();
    }

    public void startTimeCounter() {
        if (null != timeCounter) {
            timeCounter.start();
        }
    }

    public void stopTimeCounter() {
        if (null != timeCounter) {
            timeCounter.stop();
        }
        // Nulling the counter makes the next ensureTimeCounter build a new counter with a fresh
        // deadline instead of reusing the expired one.
        timeCounter = null;
    }

    //设置刷新列表
    public static void setRefreshTimeList(ArrayList<RefreshTime> refreshTimeList) {
        // A null or empty list keeps the previous list. The given list is stored by reference and
        // sorted in place using RefreshTime's own ordering.
        if (refreshTimeList == null || refreshTimeList.size() == 0) {
            return;
        }
        refreshTimes = refreshTimeList;

        //排序
        Collections.sort(refreshTimes);

        StringBuffer buffer = new StringBuffer();
        if (refreshTimes != null && refreshTimes.size() > 0) {
            for (RefreshTime rt : refreshTimes) {
                // Appending "000" multiplies the seconds by 1000 as text, so "1500000000" becomes
                // "1500000000000". This changes the caller's RefreshTime objects.
                rt.refresh = rt.refresh + "000";// 服务端返回的是秒，这里转成毫秒。
                buffer.append("(").append(rt.refresh).append(",").append(rt.format)
                        .append(")").append(",");
            }
        }
    }

    //下次触发游标时间，到系统中设置
    public static void setNoticeAlarm(Context context) {
        // Returns silently when there is no context, no refresh list has been set, or the
        // "newItemNotice" switch, which is on by default, is off.
        if (context == null || refreshTimes == null || refreshTimes.size() == 0) {
            return;
        }
        //开关
        if (!SwitchConfig2.getInstance().getBoolean("newItemNotice", true)) {
            return;
        }
        long localServTime = ServerTimeSynchronizer.getLocalServTime();
        //下次服务器触发时间
        RefreshTime usefulTime = null;
        try {
            //在刷新列表中找到第一个可用的时间点。
            for (RefreshTime nodeTime : refreshTimes) {
                // In sorted order, the first entry strictly later than the server time is chosen,
                // and an entry equal to now is skipped. If every entry has passed, usefulTime
                // stays null and the current alarm is kept.
                if (NumberUtil.parseLong(nodeTime.refresh) <= localServTime) {
                    continue;
                } else {
                    usefulTime = nodeTime;
                    break;
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // A NumberFormatException while scanning leaves the existing alarm unchanged.
            return;
        }

        if (usefulTime != null) {
            resetAlarm(context, usefulTime);
        }
    }

    public static void resetAlarm(Context context, RefreshTime usefulTime) {
        // computeClientTime must run first because setAlarm reads clientRefresh. The cancel uses
        // the alarm set previously, which is null on the first run and so does nothing, before
        // currentRefreshTime is replaced.
        computeClientTime(usefulTime);
        cancelAlarm(context, currentRefreshTime);
        setAlarm(context, usefulTime);
        currentRefreshTime = usefulTime;
    }

    private static void computeClientTime(RefreshTime refreshTime) {
        //服务端触发时间
        long serviceTime = NumberUtil.parseLong(refreshTime.refresh);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
        String serviceTime2 = format.format(new Date(NumberUtil.parseLong(refreshTime.refresh)));
        //客户端触发时间
        long clientTime = serviceTime - ServerTimeSynchronizer.getTimeDiff();
        refreshTime.clientRefresh = String.valueOf(clientTime);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
        String clientTime2 = format2.format(new Date(clientTime));
    }

    public static void setAlarm(Context context, RefreshTime rt) {
        if (rt == null || rt.clientRefresh == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long clientRefresh = NumberUtil.parseLong(rt.clientRefresh);
        Intent intent = new Intent();
        intent.setAction("new_item_notice");
        intent.setPackage(context.getPackageName());
        intent.putExtra("new_item_notice_time", rt.refresh);
        intent.putExtra("new_item_notice_text", rt.refreshText);
        // RTC_WAKEUP wakes the device at that device-clock time. The request code is the int cast
        // of the time, and cancelAlarm must build the same code to find this broadcast.
        am.set(AlarmManager.RTC_WAKEUP, clientRefresh,
                PendingIntent.getBroadcast(context, (int) clientRefresh, intent, 0));
    }

    public static void cancelAlarm(Context context, RefreshTime rt) {
        if (rt == null || rt.clientRefresh == null) {
            return;
        }
        long clientRefresh = NumberUtil.parseLong(rt.clientRefresh);

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("new_item_notice");
        intent.setPackage(context.getPackageName());
        intent.putExtra("new_item_notice_text", "cancel");
        // This matches the PendingIntent from setAlarm because the action, package and request
        // code are the same. Android ignores extras when it compares intents, so the "cancel" text
        // does not break the match.
        PendingIntent pi = PendingIntent.getBroadcast(context, (int) clientRefresh, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }

    public void processNewItemNotice() {
        // Acts only while the bar is visible, so a timeout after the bar was closed some other way
        // does nothing.
        if (noticeView != null && noticeView.isShow()) {
            noticeView.hidden();
            stopTimeCounter();
            setNoticeAlarm(noticeView.getContext());
        }
    }

    public void onDestroy() {
        // Only releases the references. Stopping the counter is done by onStop.
        timeCounter = null;
        noticeView = null;
    }

    public void onResume() {
        // After onStop has cleared the counter, a new countdown starts only if the bar is still
        // showing.
        if (noticeView != null && noticeView.isShow()) {
            ensureTimeCounter();
            startTimeCounter();
        }
    }

    public void onStop() {
        stopTimeCounter();
    }

}
