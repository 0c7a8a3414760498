/*
 * Sets up ANR monitoring. The constructor stores the shared running flag and schedules one
 * WatchDogTask on a new Timer, which starts the watchdog after a delay. Listeners created for this
 * scheduler share the registered flag, so the monitor point is registered only once.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import android.content.Context;

import com.alibaba.motu.crashreporter.handler.CrashManager;
import com.taobao.verify.Verifier;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * ＡＮＲ信息上报系统调度器
 */
public class WatchDogScheduler {
    AtomicBoolean registered = new AtomicBoolean(false);

    private AtomicBoolean running;

    public WatchDogScheduler(Context context, CrashManager crashManager, AtomicBoolean running, int anrInterval,
                             boolean mainThreadOnly) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.running = running;

        Timer timer = new Timer();

        WatchDogTask watchDogTask = new WatchDogTask(this, anrInterval, mainThreadOnly, context, crashManager);
        // The delay is 20 * 1000 ms, which is 20 seconds. This schedule overload runs the task
        // once, on the Timer's own thread.
        timer.schedule(watchDogTask, 20 * 1000);

    }
}
