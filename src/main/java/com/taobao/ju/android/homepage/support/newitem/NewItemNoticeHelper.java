/*
 * Manages the notice bar for upcoming sale times. A static, sorted list of refresh times drives an
 * AlarmManager broadcast for the next future time. Each instance also owns a SimpleTimeCounter
 * that hides the bar after a configured number of seconds. setRefreshTimeList must run first.
 * setNoticeAlarm then picks the first time past the server clock, and resetAlarm converts it to
 * client time, cancels the alarm held in lastRefreshTime, sets the new one and records it.
 * onResume restarts the counter while the bar shows and onStop stops it. When the counter times
 * out, processNewItemNotice hides the bar and reschedules the alarm.
 */
package com.taobao.ju.android.homepage.support.newitem;

import com.taobao.ju.android.utils.time.TimeCounterListener;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.sdk.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * 开售提示条管理
 */
public class NewItemNoticeHelper {

  public static final String TAG = "NewItemNoticeHelper";
  /**
   * Static, so every helper shares one list; it holds the objects passed in, ordered by
   * RefreshTime's own comparison, with refresh already in milliseconds.
   */
  private static ArrayList<Option.RefreshTime> refreshTimes;// 开售提醒时间列表
  /**
   * Kept so the next resetAlarm can cancel the alarm set before; its clientRefresh rebuilds the
   * same PendingIntent request code.
   */
  private static Option.RefreshTime lastRefreshTime; // 上次触发时间

  private NewItemNoticeView noticeView;

  public NewItemNoticeHelper(NewItemNoticeView newItemNoticeView) {
    this.noticeView = newItemNoticeView;
  }

  private SimpleTimeCounter timeCounter;

  /**
   * Does nothing without a view. The deadline is fixed when the counter is created, so a counter
   * reused by startTimeCounter keeps its first deadline until stopTimeCounter discards it.
   */
  private void ensureTimeCounter() {
    if (noticeView != null) {
      // The switch gives seconds, default 30, so the deadline is 30 × 1000 = 30000 ms past the
      // current server time.
      int showTime = SwitchHolder.getInstance().getInt("newItemNoticeShowTime", 30) * 1000;
      if (timeCounter == null) {
        timeCounter = new SimpleTimeCounter(noticeView.getContext(), ServerTimeSynchronizer.getLocalServTime() + showTime, new TimeCounterListener() {
          @Override
          public void onTimeOut() {
            // Delivered on the main thread, because SimpleTimeCounter posts the time-out through a
            // main-looper Handler.
            processNewItemNotice();
          }

          @Override
          public void onTimeTick(long millisUntilFinished) {
          }
        });
      }
    }
  }

  /**
   * 启动计时器
   */
  public void createAndStartTimeCounter() {
    ensureTimeCounter();
    startTimeCounter();
  }

  public void startTimeCounter() {
    if (timeCounter != null) {
      timeCounter.start();
    }
  }

  /**
   * The counter is discarded as well as stopped, because its stop clears the listener and it could
   * never report a time-out again; the next ensureTimeCounter builds a fresh one with a new
   * deadline.
   */
  public void stopTimeCounter() {
    if (timeCounter != null) {
      timeCounter.stop();
    }
    timeCounter = null;
  }


  /**
   * 设置下次开售时间列表 并排序
   */
  public static void setRefreshTimeList(ArrayList<Option.RefreshTime> times) {
    // Null or empty input keeps whatever list was set before.
    if (times != null && times.size() != 0) {
      refreshTimes = times;

      //根据refresh time 进行排序
      Collections.sort(refreshTimes);

      StringBuffer buffer = new StringBuffer();
      if (refreshTimes != null && refreshTimes.size() > 0) {
        for (Option.RefreshTime time : refreshTimes) {
          // 秒转为毫秒
          time.refresh = time.refresh + "000";
          buffer.append("(").append(time.refresh).append(",").append(time.format).append("),");
        }
      }
      StringBuilder builder = new StringBuilder("sort list:");
      builder.append(buffer.toString());
    }
  }

  /**
   * 通过设置AlarmManager设置开售提醒定时器
   */
  public static void setNoticeAlarm(Context context) {

    // Without a context or a non-empty list, no alarm is set or cancelled.
    if (context == null || (refreshTimes == null || refreshTimes.size() == 0)) return;

    // Alarms are on unless the "newItemNotice" switch is turned off.
    boolean newItemNoticeSwitch = SwitchHolder.getInstance().getBoolean("newItemNotice", true);

    if (!newItemNoticeSwitch) return;

    long serTime = ServerTimeSynchronizer.getLocalServTime();
    Option.RefreshTime top = null;

    try {
      // With the list sorted, the first entry later than the server time is the next one due; if
      // none is in the future, top stays null and the existing alarm is left as is.
      for (Option.RefreshTime time : refreshTimes) {
        if (NumberUtil.parseLong(time.refresh) > serTime) {
          top = time;
          break;
        }
      }
    } catch (NumberFormatException e) {
      e.printStackTrace();
      return;
    }
    if (top != null) {
      StringBuilder builder = new StringBuilder();
      builder.append("下次触发时间");
      builder.append(":");
      builder.append(top.refresh);
      builder.append(" , ");
      builder.append(top.format);
    }
    // 根据查出的当前最新的提醒时间设置alarm
    if (top != null) {
      resetAlarm(context, top);
    }
  }

  /**
   * 对 Alarm 进行重设
   */
  public static void resetAlarm(Context context, Option.RefreshTime top) {

    // The refresh moment in server-clock milliseconds.
    long serTime = NumberUtil.parseLong(top.refresh);
    StringBuilder builder = new StringBuilder();
    builder.append("服务端时间");
    builder.append(":");
    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
    builder.append(fmt.format(new Date(NumberUtil.parseLong(top.refresh))));
    // Moves the moment onto the device clock by subtracting the sync diff, e.g. refresh 1000000
    // with diff 2000 gives 998000.
    long cilentTime = serTime - ServerTimeSynchronizer.getTimeDiff();

    //更新时间到客户端时间
    top.clientRefresh = String.valueOf(cilentTime);
    builder.setLength(0);
    builder.append("客户端时间");
    builder.append(":");
    SimpleDateFormat fmt1 = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
    builder.append(fmt1.format(new Date(cilentTime)));
    builder.append(" ,");
    builder.append("time diff : ");
    builder.append(ServerTimeSynchronizer.getTimeDiff());
    // 将上一次的alarm取消
    cancelAlarm(context, lastRefreshTime);

    // 设置新的alarm
    setAlarm(context, top);
    // Remembered so the next reset can cancel this alarm.
    lastRefreshTime = top;

  }

  /**
   * 根据refreshTime时间 设定开售提醒定时器
   */
  public static void setAlarm(Context context, Option.RefreshTime refreshTime) {
    // Needs clientRefresh, which resetAlarm fills in, so passing a RefreshTime that has not been
    // through resetAlarm does nothing.
    if (refreshTime == null || refreshTime.clientRefresh == null) return;

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    long trigger = NumberUtil.parseLong(refreshTime.clientRefresh);
    Intent intent = new Intent();
    intent.setAction("new_item_notice");
    intent.setPackage(context.getPackageName());
    intent.putExtra("new_item_notice_time", refreshTime.refresh);
    intent.putExtra("new_item_notice_text", refreshTime.refreshText);
    // The request code is the trigger time cast to int, keeping its low 32 bits. cancelAlarm
    // derives the same code from the same clientRefresh.
    int trigger_req_code = (int) trigger;
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, trigger_req_code, intent, 0);
    // RTC_WAKEUP takes device wall-clock milliseconds, which is why the client-time value is used
    // here rather than the server time.
    am.set(AlarmManager.RTC_WAKEUP, trigger, pendingIntent);

    SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS");
    StringBuilder sb = new StringBuilder();
    sb.append("setAlarm success.");
    sb.append(" 触发时间:");
    sb.append(fmt.format(new Date(trigger)));
    sb.append(" ,当前时间：");
    sb.append(fmt.format(new Date(System.currentTimeMillis())));
  }

  /**
   * 根据refreshTime时间 取消开售提醒定时器
   */
  public static void cancelAlarm(Context context, Option.RefreshTime refreshTime) {
    if (refreshTime == null || refreshTime.clientRefresh == null) return;

    long trigger = NumberUtil.parseLong(refreshTime.clientRefresh);

    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent intent = new Intent();
    intent.setAction("new_item_notice");
    intent.setPackage(context.getPackageName());
    intent.putExtra("new_item_notice_text", "cancel");
    // PendingIntent matching uses the request code, action and package but ignores extras, so the
    // "cancel" text does not stop this from finding the alarm set by setAlarm.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) trigger, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    am.cancel(pendingIntent);
  }


  public void processNewItemNotice() {

    // Acts only while the bar is visible, so a time-out after the bar was already hidden changes
    // nothing.
    if (noticeView != null && noticeView.isShow()) {

      // 隐藏开售提醒
      noticeView.hidden();
      // 关闭计时器
      stopTimeCounter();
      // 重设提醒定时器
      NewItemNoticeHelper.setNoticeAlarm(noticeView.getContext());
    }
  }

  /**
   * Only drops references; stopping a running counter is done by onStop.
   */
  public void onDestroy() {
    timeCounter = null;
    noticeView = null;
  }


  /**
   * Restarts counting only while the bar shows; a counter kept since before the pause keeps its
   * original deadline.
   */
  public void onResume() {
    if (noticeView != null && noticeView.isShow()) {
      ensureTimeCounter();
      startTimeCounter();
    }
  }

  public void onStop() {
    stopTimeCounter();
  }
}
