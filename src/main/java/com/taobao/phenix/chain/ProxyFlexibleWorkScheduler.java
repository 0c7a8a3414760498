/*
 * Forwards every schedule, status and main-thread query to a swappable host FlexibleWorkScheduler.
 * All calls are synchronized, so a host swap never interleaves with a forwarded call.
 */
package com.taobao.phenix.chain;

import com.taobao.phenix.common.UnitedLog;
import com.taobao.rxm.schedule.FlexibleWorkScheduler;
import com.taobao.rxm.schedule.ScheduledAction;
import com.taobao.rxm.schedule.Scheduler;
import com.taobao.verify.Verifier;

/**
 * Proxy flexible work scheduler which allows host scheduler switch/shutdown in runtime
 */
public class ProxyFlexibleWorkScheduler implements Scheduler {
    private FlexibleWorkScheduler hostScheduler;
    public ProxyFlexibleWorkScheduler(FlexibleWorkScheduler hostScheduler) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.hostScheduler = hostScheduler;
    }

    /**
     * The second argument names a pool that must survive the swap. The old host is shut down only
     * if it is neither the new host nor that pool, so moving from the shared pool to a dedicated
     * one keeps the shared pool running.
     */
    public synchronized void setHostScheduler(FlexibleWorkScheduler host, FlexibleWorkScheduler scheduler) {
        UnitedLog.i("Scheduler", "the host of proxy scheduler change from %s to %s", this.hostScheduler.getName(), host.getName());
        if (host != hostScheduler && this.hostScheduler != scheduler) {
            hostScheduler.getThreadPoolExecutor().shutdown();
            UnitedLog.i("Scheduler", "%s(the previous host of proxy scheduler) has been shutdown", hostScheduler.getName());
        }
        hostScheduler = host;
    }

    @Override
    public synchronized void schedule(ScheduledAction action) {
        hostScheduler.schedule(action);
    }

    @Override
    public synchronized String getStatus() {
        return hostScheduler.getStatus();
    }

    @Override
    public synchronized boolean isScheduleMainThread() {
        return hostScheduler.isScheduleMainThread();
    }
}
