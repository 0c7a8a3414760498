/*
 * Android service that hosts the client connection in this process. onCreate initializes
 * LWPClient, installs a LocalAgent through LWP.setAgent and cancels any pending restart alarm.
 * While LWPConfig.enableLogging is true, onDestroy schedules a restart alarm for 5 seconds later;
 * LWP.destroyForever clears that flag. Tick intents trigger a heartbeat, and in remote mode
 * binding returns an AIDL stub that forwards calls to the client's connection.
 */
package com.selrovel.protocol.android;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.selrovel.protocol.IAidlService;
import com.selrovel.protocol.LWPClient;
import com.selrovel.protocol.LWPConfig;
import com.selrovel.protocol.android.agent.LocalAgent;
import com.selrovel.protocol.connection.Connection;
import com.selrovel.protocol.core.PacketConverter;

import java.util.Calendar;
import java.util.GregorianCalendar;

@TargetApi(Build.VERSION_CODES.FROYO)
public class LWPService extends Service {

    public static String TICK = LWPClient.tickAction;

    @Override
    public void onCreate() {
        super.onCreate();
        LWPClient.getInstance().init(getApplication(), getApplicationContext(), LWPService.this.getClass());
        LWP.setAgent(new LocalAgent(LWPClient.getInstance().getConnection()));
        // Once the service is running, a restart alarm left over from an earlier onDestroy is no
        // longer needed.
        cancelAutoStartService(getApplicationContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (LWPConfig.enableLogging) {
            startServiceAutomaticAfterClosed(getApplicationContext(), 5);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int res = super.onStartCommand(intent, flags, startId);
        if (intent != null && LWPClient.tickAction
                .equals(intent.getAction())) {
            LWPClient.getInstance().heartbeat();
            // 1 is the value of Service.START_STICKY, which asks the system to recreate the
            // service if it is killed after this tick.
            res = 1;
        }
        return res;
    }

    public static void startServiceAutomaticAfterClosed(Context context, int delay) {
        // Any failure, including a missing alarm service, is swallowed, and then no restart is
        // scheduled.
        try {
            AlarmManager alarm = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            GregorianCalendar calendar = new GregorianCalendar();
            // Example: a delay of 5 sets the alarm to the current wall-clock time plus 5 seconds,
            // and RTC_WAKEUP wakes the device for it.
            calendar.add(Calendar.SECOND, delay);
            alarm.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    pendingAutoStartIntent(context));
        } catch (Throwable e) {

        }
    }

    private static PendingIntent pendingAutoStartIntent(Context context) {
        // The fixed request code 0 and the same explicit intent let cancelAutoStartService match
        // the alarm that startServiceAutomaticAfterClosed set.
        return PendingIntent.getService(context, 0,
                new Intent(context, LWPService.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public static void cancelAutoStartService(Context context) {
        try {
            AlarmManager alarm = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            alarm.cancel(pendingAutoStartIntent(context));
        } catch (Throwable e) {
            // no op
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Without processor mode, binding yields no binder, so no client can make AIDL calls.
        if (LWP.remote) {
            return new AidlServiceImpl();
        } else {
            return null;
        }
    }

    /**
     * Runs the binder calls against the LWPClient singleton's connection. logout calls its start,
     * refreshCacheHeader its disconnectMaster, and refreshAladdinCaches its reportStatus. Every
     * method except disconnect swallows its exceptions.
     */
    class AidlServiceImpl extends IAidlService.Stub {

        @Override
        public void send(Bundle data) throws RemoteException {
            try {
                LWPClient.getInstance().getConnection().send(PacketConverter.fromBundle(data));
            } catch (Exception e) {
                // no op
            }
        }

        @Override
        public void logout() throws RemoteException {
            try {
                LWPClient.getInstance().getConnection().start();
            } catch (Exception e) {
                // no op
            }
        }

        @Override
        public void disconnect() throws RemoteException {
            LWPClient.getInstance().getConnection().notifyClosed(Connection.destroyCloseException);
        }

        @Override
        public void tokenChanged(String tpl, String receiver) throws RemoteException {
            // no op
        }

        @Override
        public void refreshCacheHeader() throws RemoteException {
            try {
                LWPClient.getInstance().getConnection().disconnectMaster();
            } catch (Exception e) {
                // no op
            }
        }

        @Override
        public void refreshAladdinCaches() throws RemoteException {
            try {
                LWPClient.getInstance().getConnection().reportStatus();
            } catch (Exception e) {
                // no op
            }
        }
    }
}
