/*
 * Timer task that runs when the scheduler's delay ends. It builds a StuckWatchDog with the
 * configured timeout, limits reporting to the main thread when asked, attaches a
 * ReportingANRListener and starts the watchdog. That listener reads this task's fields: the
 * context for the activity name, the crash manager for stuck handling and the scheduler for the
 * registered flag.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import android.content.Context;

import com.alibaba.motu.crashreporter.handler.CrashManager;
import com.taobao.verify.Verifier;

import java.util.TimerTask;

/**
 * 启动ANR监控线程的定时任务
 */
class WatchDogTask extends TimerTask {
    final WatchDogScheduler scheduler;
    final int                  timeoutMillis;
    final boolean              mainThreadOnly;
    final Context              context;
    final CrashManager         crashManager;

    WatchDogTask(WatchDogScheduler scheduler, int timeoutMillis, boolean mainThreadOnly, Context context,
                         CrashManager crashManager) {
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
        this.mainThreadOnly = mainThreadOnly;
        this.context = context;
        this.crashManager = crashManager;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // Each run creates a fresh watchdog, and the scheduler schedules this task only once.
        StuckWatchDog watchDog = new StuckWatchDog(timeoutMillis);

        if (mainThreadOnly) {
            watchDog.setReportMainThreadOnly();
        }

        // The listener is set before start is invoked, so it is in place when monitoring begins.
        watchDog.setANRListener(new ReportingANRListener(this)).start();
    }
}
