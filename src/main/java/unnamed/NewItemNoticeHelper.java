/*
 * Times how long the new-item notice stays visible and schedules system alarms for refresh times
 * supplied by the server. An instance wraps one NewItemNoticeView: start or resume arm a
 * RefreshTimer that ends a configured number of seconds after the current server time, and on
 * timeout the notice is hidden and the next alarm scheduled. The static side keeps the sorted
 * refresh times, picks the first one later than server time, converts it to device time and
 * replaces the previous alarm. setRefreshTimes must run before scheduleNextRefresh, which
 * otherwise does nothing.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.homepage.support.newitem.NewItemNoticeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class NewItemNoticeHelper {
    /**
     * Last refresh time given an alarm, shared by all instances, so the next scheduleAlarm can
     * cancel that alarm first.
     */
    private static Option.RefreshTime lastRefreshTime;
    /**
     * Refresh times sorted and converted to milliseconds by setRefreshTimes; null until it
     * receives a non-empty list.
     */
    private static ArrayList<Option.RefreshTime> refreshTimes;
    private RefreshTimer refreshTimer;
    private NewItemNoticeView noticeView;

    public NewItemNoticeHelper(NewItemNoticeView newItemNoticeView) {
        noticeView = newItemNoticeView;
    }

    /**
     * Creates the timer once, ending showTimeSeconds after current server time, e.g. the default
     * 30 gives an end 30000 ms ahead; an existing timer keeps its end, and nothing is started
     * here.
     */
    private void startTimer() {
        if (noticeView != null) {
            int showTimeSeconds = SwitchConfig.getInstance().getInt("newItemNoticeShowTime", 30);
            final int showTimeMils = showTimeSeconds * 1000;
            if (refreshTimer == null) {
                refreshTimer = new RefreshTimer(noticeView.getContext(),
                        ServerTimeSynchronizer.currentServerTime() + showTimeMils, new RefreshListener() {
                    @Override
                    public void onRefresh() {
                        onTimeout();
                    }
                });
            }
        }
    }

    /**
     * Creates the timer if needed, then starts it through stopTimer, which calls
     * refreshTimer.start().
     */
    public void start() {
        startTimer();
        stopTimer();
    }

    public void stopTimer() {
        if (refreshTimer != null) {
            refreshTimer.start();
        }
    }

    /**
     * Stops and drops the timer, so a later startTimer builds a new one with a fresh end time.
     */
    public void cancelTimer() {
        if (refreshTimer != null) {
            refreshTimer.stop();
        }
        refreshTimer = null;
    }

    /**
     * Called on the main thread through RefreshTimer's handler; acts only while the notice is
     * showing, hiding it, discarding the timer and scheduling the next alarm.
     */
    public void onTimeout() {
        if (noticeView != null && noticeView.isShow()) {
            noticeView.hidden();
            cancelTimer();

            NewItemNoticeHelper.scheduleNextRefresh(noticeView.getContext());
        }
    }

    /**
     * Drops both references; afterwards the methods that check noticeView find it null and do
     * nothing.
     */
    public void release() {
        refreshTimer = null;
        noticeView = null;
    }

    /**
     * Restarts timing only while the notice is showing, giving a new full show period after pause
     * cancelled the old timer.
     */
    public void resume() {
        if (noticeView != null && noticeView.isShow()) {
            startTimer();
            stopTimer();
        }
    }

    public void pause() {
        cancelTimer();
    }

    /**
     * 保存服务端下发的刷新时间，排序并转换为毫秒
     *
     * @param refreshTimesArrayList 刷新时间列表
     */
    public static void setRefreshTimes(ArrayList<Option.RefreshTime> refreshTimesArrayList) {
        // A null or empty list leaves the earlier refresh times in place.
        if (refreshTimesArrayList == null || refreshTimesArrayList.size() == 0) {
            return;
        }
        // Keeps and sorts the caller's list itself, in RefreshTime's own order;
        // scheduleNextRefresh relies on this order to find the earliest future time.
        refreshTimes = refreshTimesArrayList;
        Collections.sort(refreshTimes);
        StringBuffer sb = new StringBuffer();
        if (refreshTimes != null && refreshTimes.size() > 0) {
            for (Option.RefreshTime rt : refreshTimes) {
                // Appends three zeros to the text to turn seconds into milliseconds, e.g. 1500
                // becomes 1500000.
                rt.refresh += "000"; // 化为毫秒
                sb.append("(").append(rt.refresh)
                        .append(",").append(rt.format).append(")").append(",");
            }
        }

        String message = "sort list:" + sb.toString();
    }

    public static void scheduleNextRefresh(Context context) {
        if(context == null || refreshTimes == null || refreshTimes.size() == 0) {
            return;
        }
        if (!SwitchConfig.getInstance().getBoolean("newItemNotice", true)) {
            //开关关闭（默认打开），则不触发客户端定时器
            return;
        }
        Option.RefreshTime nextR = null;
        long nowMills = ServerTimeSynchronizer.currentServerTime();

        // Takes the first entry in sorted order that is later than server time, e.g. times 1000,
        // 2000 and 3000 with now at 1500 pick 2000; when none is later, no alarm is set.
        for (Option.RefreshTime r : refreshTimes) {
            long longer = 0L;
            try {
                longer = NumberUtil.parseLong(r.refresh);
            } catch (NumberFormatException e) {
                // If parsing throws NumberFormatException, scheduling stops entirely instead of
                // skipping that entry.
                return;
            }
            if (longer > nowMills) {
                nextR = r;
                break;
            }
        }

        if (nextR != null) {
            String message = "下次触发时间:" + nextR.refresh + " , " + nextR.format;

        }

        if (nextR != null) {
            scheduleAlarm(context, nextR);
        }
    }

    /**
     * computeClientRefresh must run first because setAlarm reads clientRefresh; the previous alarm
     * is cancelled before the new one is set and remembered.
     */
    public static void scheduleAlarm(Context context, Option.RefreshTime rt) {
        computeClientRefresh(rt);
        cancelAlarm(context, lastRefreshTime);
        setAlarm(context, rt);
        lastRefreshTime = rt;
    }

    /**
     * Converts the server-time refresh to device time by subtracting
     * ServerTimeSynchronizer.offsetMillis and stores it as text in clientRefresh, e.g. refresh
     * 1000000 with offset 200 gives 999800.
     */
    private static void computeClientRefresh(Option.RefreshTime rt) {
        long longR = NumberUtil.parseLong(rt.refresh);
        String representR = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(
                new Date(NumberUtil.parseLong(rt.refresh)));
        String serverMessage = "服务端时间:" + representR;

        longR -= ServerTimeSynchronizer.offsetMillis;
        rt.clientRefresh = String.valueOf(longR);
        String representClient = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(longR));
        String clientMessage = "客户端时间:" + representClient + " ,time diff : " + ServerTimeSynchronizer.offsetMillis;
    }

    public static void setAlarm(Context context, Option.RefreshTime refreshTime) {
        if (refreshTime == null || refreshTime.clientRefresh == null) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        long triggerAtTime = NumberUtil.parseLong(refreshTime.clientRefresh);
        Intent intent = new Intent();
        intent.setAction("new_item_notice");
        intent.setPackage(context.getPackageName());
        intent.putExtra("new_item_notice_time", refreshTime.refresh);
        intent.putExtra("new_item_notice_text", refreshTime.refreshText);
        // The request code is triggerAtTime cast to int; cancelAlarm rebuilds the same action,
        // package and request code so its PendingIntent matches this one, since extras do not
        // count in that match.
        PendingIntent sender = PendingIntent.getBroadcast(context, (int) triggerAtTime, intent, 0);
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, sender);
        String message = "setAlarm success. " +
                "触发时间:" + new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(triggerAtTime)) +
                " ,当前时间：" + new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date(System.currentTimeMillis()));
    }

    /**
     * Does nothing for a time whose clientRefresh was never computed.
     */
    public static void cancelAlarm(Context context, Option.RefreshTime nextRefresh) {
        if (nextRefresh == null || nextRefresh.clientRefresh == null) {
            return;
        }
        long triggerAtTime = NumberUtil.parseLong(nextRefresh.clientRefresh);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("new_item_notice");
        intent.setPackage(context.getPackageName());
        intent.putExtra("new_item_notice_text", "cancel");
        PendingIntent sender = PendingIntent.getBroadcast(context, (int) triggerAtTime, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(sender);
    }
}
