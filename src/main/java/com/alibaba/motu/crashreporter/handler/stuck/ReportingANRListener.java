/*
 * ANR listener that WatchDogTask attaches to the watchdog. It passes stuck events to the task's
 * CrashManager and reports monitor counts, tagged with the running activity's name, through
 * AppMonitorHelper. It reads the context, the crash manager and the scheduler's shared registered
 * flag through the task.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import com.alibaba.motu.crashreporter.log.Logger2;
import com.alibaba.motu.crashreporter.builder.support.ActivityTracker;
import com.alibaba.motu.crashreporter.handler.monitor.AppMonitorHelper;
import com.taobao.verify.Verifier;

class ReportingANRListener implements StuckWatchDog.ANRListener {

    final WatchDogTask task;

    ReportingANRListener(WatchDogTask task) {
        this.task = task;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onAppMonitorStat(String page, int count) {
        // compareAndSet lets only the first caller on this scheduler register "crash_anr", even
        // when threads race; later calls skip registration.
        if (task.scheduler.registered.compareAndSet(false, true)) {
            AppMonitorHelper.AppMonitorRegister("crash_anr");
        }

        String activityName = ActivityTracker.getRunningActivityName(task.context);
        // A null activity name is recorded as "-", so the stat always has a page value.
        if (activityName == null) {
            activityName = "-";
        }

        AppMonitorHelper.AppMonitorStat(activityName, "crash_anr", page, count);
    }

    @Override
    public void onAppNotResponding(String source) {
        // Any Throwable from stuck handling is caught and logged here, so it never reaches the
        // caller, and the finally step logs the end on every path.
        try {
            if (task.crashManager != null) {
                task.crashManager.handleStuck(source);
            } else {
                Logger2.d("stuck: crash manager is null!");
            }

        } catch (Throwable e) {
            Logger2.e("ANR handler error.", e);
        } finally {
            Logger2.d("ANR handler end.");
        }

    }

}
