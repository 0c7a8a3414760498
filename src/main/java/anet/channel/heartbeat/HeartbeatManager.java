/*
 * Schedules one-shot alarms that wake the app for heartbeats. set(interval) arms an alarm that
 * carries a command intent. When the alarm fires, the nested Receiver clears the static scheduled
 * flag and calls SessionCenter.onPing(). One instance is shared through getInstance. Its
 * PendingIntent is built on the first set call and reused by later set and cancel calls, so cancel
 * has an effect only after set has run at least once. Each alarm fires once, so every further
 * heartbeat needs another call to set.
 */
package anet.channel.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import anet.channel.SessionCenter;
import anet.channel.util.ALog;

import com.taobao.verify.Verifier;

import java.util.Calendar;

/**
 * 周期管理
 */
public class HeartbeatManager {

    private Context context;
    // 发送心跳间隔策略
    private final static int[] intervals = {20, 65, 70};
    // 心跳间隔策略计数器
    private int[] counters = new int[]{0, 0, 0};
    /**
     * Index into intervals; it starts at 0 and nothing in this class changes it, so getInterval
     * returns intervals[0].
     */
    private int intervalIndex;
    private long startTime;
    private boolean started = false;
    /**
     * Static so that the static nested Receiver can reset it; set makes it true once an alarm is
     * armed, and Receiver makes it false when a broadcast arrives.
     */
    private static boolean scheduled = false;

    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;

    private static HeartbeatManager instance = null;

    /**
     * Failures here are only logged; if the alarm service cannot be obtained, alarmManager stays
     * null and both set and cancel do nothing.
     */
    private HeartbeatManager(Context context) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        try {
            this.context = context;
            intervalIndex = 0;
            startTime = System.currentTimeMillis();
            alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        } catch (Throwable e) {
            ALog.e("HeartbeatManager", null, e);
        }
    }

    /**
     * The context from the first call is kept, and contexts passed later are ignored.
     */
    public synchronized static HeartbeatManager getInstance(Context context) {
        if (instance == null) {
            instance = new HeartbeatManager(context);
        }
        return instance;
    }

    public synchronized void set(int interval) {
        if (alarmManager != null) {

            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }

            if (pendingIntent == null) {
                Intent intent = new Intent(context, Receiver.class);
                intent.setAction("anetwork.channel.intent.action.COMMAND");
                intent.putExtra("command", 1);
                pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
            }
            if (ALog.isPrintLog(ALog.Level.D)) {
                ALog.d("heartbeat interval:" + interval + " ms", null);
            }
            Calendar calendar = Calendar.getInstance();
            // The calendar serves only as millisecond arithmetic on the elapsed-realtime clock:
            // with elapsedRealtime at 100000 and an interval of 45000, the trigger is 145000,
            // which matches the ELAPSED_REALTIME alarm type used below.
            calendar.setTimeInMillis(SystemClock.elapsedRealtime());
            calendar.add(Calendar.MILLISECOND, interval);

            // setExact exists only from API 19; any exception it throws is logged here and left to
            // the finally block.
            if (Build.VERSION.SDK_INT >= 19) {
                boolean exactSet = false;
                try {
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), pendingIntent);
                    exactSet = true;
                } catch (Exception e) {
                    ALog.e(e.toString(), null);
                    e.printStackTrace();
                } finally {
                    // fall back to an inexact alarm when the exact one could not be set
                    if (!exactSet) {
                        alarmManager.set(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), pendingIntent);
                    }
                }
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), pendingIntent);
            }
            scheduled = true;
        }
    }

    public int getInterval() {
        return intervals[intervalIndex];
    }

    /**
     * Cancels the pending alarm without resetting scheduled.
     */
    public void cancel() {
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    public static class Receiver extends BroadcastReceiver {

        public Receiver() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            ALog.d("[onReceive]", null);
            // The flag is cleared before the action check, so any broadcast delivered to this
            // receiver resets it.
            scheduled = false;
            if ("anetwork.channel.intent.action.COMMAND".equals(intent.getAction())) {
                if (intent.getIntExtra("command", -1) == 1) {
                    SessionCenter.getInstance().onPing();
                }
            }
        }
    }
}
