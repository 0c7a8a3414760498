/*
 * Background service that keeps the app's timers running for as long as it lives; it cannot be
 * bound, since onBind returns null. onCreate registers the time-change receiver, then starts the
 * app timers, the lottery manager, a periodic PayLeftTimeCounter and the TimeWatcher. onDestroy
 * unregisters the receiver and stops the counter and the watcher.
 */
package com.taobao.ju.android.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.lottery.LotteryManager;
import com.taobao.ju.android.utils.time.PayLeftTimeCounter;
import com.taobao.ju.android.utils.time.TimeWatcher;

public class JuService extends Service {

    private PayLeftTimeCounter periodicTask;

    private TimeWatcher timeWatcher;

    private JuService$AppTimeChangeReceiver timeChangeReceiver = new JuService$AppTimeChangeReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.registerTimeReceiver();
        this.startTasks();

        timeWatcher = TimeWatcher.getInstance(this);
        timeWatcher.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.unregisterTimeReceiver();
        this.stopTasks();

        if (timeWatcher != null) {
            timeWatcher.stop();
        }
    }

    private void startTasks() {
        JuApp.getApp().startTimers();

        LotteryManager.getInstance(getApplication()).start();

        // The counter is reused if present; stopTasks sets it to null, so a later start builds a
        // fresh one.
        if (periodicTask == null) {
            periodicTask = new PayLeftTimeCounter(this, -1L, 600000L, 1.0F, new PeriodicTaskCallback(this));
        }
        periodicTask.start();
    }

    private void stopTasks() {
        if (periodicTask != null) {
            periodicTask.stop();
            periodicTask = null;
        }
    }

    private void registerTimeReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Any of these three broadcasts triggers a recalibration in the receiver.
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
        intentFilter.addAction("android.intent.action.DATE_CHANGED");
        intentFilter.addAction("android.intent.action.TIME_SET");
        this.registerReceiver(timeChangeReceiver, intentFilter);
    }

    private void unregisterTimeReceiver() {
        // Paired with the registration in onCreate, so the same receiver instance is passed here.
        this.unregisterReceiver(timeChangeReceiver);
    }
}
