/*
 * Lazily builds one shared ScheduledThreadPoolExecutor with three core threads that may all exit
 * after 60 idle seconds. Delayed and periodic tasks still queued are dropped once the executor
 * shuts down.
 */
package com.taobao.barrier.core;

import com.taobao.verify.Verifier;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * pools up all the timer tasks
 *
 */
class TimerTaskMgr {
    
    ScheduledThreadPoolExecutor executor;

    /**
     * gets the singleton instance
     */
    public static TimerTaskMgr getInstance() {
        // The holder class is initialized on first access here, so the executor is created only
        // when this is first called, and class initialization makes that creation happen once.
        return InstanceHolder.sInstance;
    }
    
    /**
     * holds the lazily created singleton instance
     * 
     */
    static class InstanceHolder {
        public static TimerTaskMgr sInstance = new TimerTaskMgr();

        InstanceHolder() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * initializes the timer thread configurations
     */
    private TimerTaskMgr() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        executor = new ScheduledThreadPoolExecutor(3);
        executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        // Letting core threads time out means an idle pool keeps no threads alive; the 60-second
        // keep-alive above sets how long they wait.
        executor.allowCoreThreadTimeOut(true);
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
    }
}
