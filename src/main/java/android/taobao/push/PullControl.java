/*
 * Drives pull-mode receiving with one-shot wakeup alarms that broadcast a tag-specific action back
 * to this receiver. start arms the first alarm 100 ms out, and each broadcast builds a request for
 * up to 10 messages and sends it with a PullCallback. The request carries the device id and push
 * token; if either is missing, an error code goes to MsgCenter.onPushMessage instead. lastPullTime
 * records when the current alarm was armed and is -1 while stopped, so rescheduleAlarm and
 * refreshAlarm do nothing then. stop cancels the alarm, and destroy also unregisters the receiver
 * and drops the MsgCenter reference.
 */
package android.taobao.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.taobao.agoo.mtop.AgooSdkConfig;
import android.taobao.agoo.util.AgooLogger;
import android.taobao.agoo.util.ServiceUtils;
import android.text.TextUtils;

import mtop.push.msg.neww.Data;
import mtop.push.msg.neww.Request;
import mtop.push.msg.neww.Response;

public class PullControl extends BroadcastReceiver {
    final private String pullAction;
    int pullInterval = 3600;
    private AlarmManager alarmManager = null;
    private PendingIntent pullIntent = null;
    private long lastPullTime = -1;
    boolean intervalChanged = false;
    /**
     * -1 while stopped and 1 after start; start returns early unless the state is -1, so a second
     * start does not arm another alarm chain.
     */
    volatile int state = -1;

    MsgCenter msgCenter;

    public PullControl(MsgCenter msgCenter) {
        this.msgCenter = msgCenter;
        // Must run after MsgCenter has set application and appTag, since the receiver and alarm
        // intent are built here from them.
        pullAction = "action_start_pull_agoo_message" + ":" + this.msgCenter.appTag;
        IntentFilter intentFilter = new IntentFilter(pullAction);
        this.msgCenter.application.registerReceiver(this, intentFilter);
        alarmManager = (AlarmManager) this.msgCenter.application.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(pullAction);
        pullIntent = PendingIntent.getBroadcast(this.msgCenter.application, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public synchronized void start() {
        AgooLogger.debug("Push_PullControl", "start");
        if (state != -1) {
            return;
        }
        state = 1;
        if (alarmManager != null && pullIntent != null) {
            alarmManager.cancel(pullIntent);
        }
        scheduleAlarm(100L);
    }

    private void scheduleAlarm(long l) {
        AgooLogger.debug("Push_PullControl", "setAlarm: interval---" + l);
        // Zero or negative delays, such as an overdue interval from refreshAlarm, fire after 100
        // ms instead. lastPullTime is the time the alarm was armed, not the time it fires.
        if (l <= 0L)
            l = 100L;
        lastPullTime = System.currentTimeMillis();
        alarmManager.set(AlarmManager.RTC_WAKEUP, lastPullTime + l, pullIntent);
    }


    final void rescheduleAlarm(long after) {
        // Does nothing after stop, since stop resets lastPullTime to -1.
        if (lastPullTime != -1) {
            scheduleAlarm(after);
        }
    }

    synchronized void stop() {
        AgooLogger.debug("Push_PullControl", "stop");
        this.state = -1;
        if (alarmManager != null && pullIntent != null) {
            AgooLogger.debug("Push_PullControl", "am.cancel(pi)");
            alarmManager.cancel(pullIntent);
        }
        lastPullTime = -1;
    }

    synchronized void destroy() {
        AgooLogger.debug("Push_PullControl", "onDestroy");
        this.stop();
        alarmManager = null;
        pullIntent = null;
        if (msgCenter != null && msgCenter.application != null) {
            msgCenter.application.unregisterReceiver(this);
        }
        msgCenter = null;
        this.intervalChanged = true;
    }

    void setInterval(int intervalSeconds) {
        // Only a real change re-arms the alarm, but intervalChanged is set either way.
        if (pullInterval != intervalSeconds) {
            pullInterval = intervalSeconds;
            refreshAlarm();
        }
        this.intervalChanged = true;
    }

    private void refreshAlarm() {
        if (lastPullTime == -1) {
            return;
        }
        long now = System.currentTimeMillis();
        long passedTime = now - lastPullTime;
        // Keeps the next pull one interval after the last arming: changing 3600 to 600 s, 200 s
        // after arming, gives 600000 - 200000 = 400000 ms.
        long delay = pullInterval * 1000 - passedTime;
        if (alarmManager != null && pullIntent != null) {
            alarmManager.cancel(pullIntent);
        }
        scheduleAlarm(delay);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        if (pullAction.equals(action)) {
            AgooLogger.debug("Push_PullControl", "onReceive " + pullAction);
            pullMessages();
        }
    }


    private void pullMessages() {
        AgooLogger.debug("Push_PullControl", "target pull message......");
        String deviceId = msgCenter.deviceIdProvider.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            AgooLogger.error("Push_PullControl", "getMessageList deviceId is null");
            // The error code travels in the device-id argument, with a null message array.
            msgCenter.onPushMessage("ER_PARAM_DEVICE_ID", null);
        } else {
            String ssid = ServiceUtils.getSsid(msgCenter.application);
            String pushKey = ServiceUtils.getPushToken(msgCenter.appTag, deviceId, ssid);
            if (TextUtils.isEmpty(pushKey)) {
                AgooLogger.error("Push_PullControl", "getMessageList pushToken is null");
                msgCenter.onPushMessage("ER_PUSHKEY_INVALID", null);
            } else {
                Request req = new Request();
                req.setNum(10);
                req.setPolling_mode("short");
                req.setPush_token(pushKey);
                // The type is sent only when MsgCenter.pushType is non-empty.
                if(!TextUtils.isEmpty(msgCenter.pushType)){
                    req.setType(msgCenter.pushType);
                }
                PullCallback callback = new PullCallback(this, deviceId);
                AgooSdkConfig.getInstance(msgCenter.application).sendRequest(req, Response.class, Data.class, callback);
            }
        }
    }

}
