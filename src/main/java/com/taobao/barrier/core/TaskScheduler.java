/*
 * Runs one-shot and fixed-delay tasks, with times in milliseconds, on one shared executor. It
 * keeps a map from each task to its most recent future so that unschedule can cancel it. Every
 * schedule call goes through track, which prunes finished futures before recording the new one.
 */
package com.taobao.barrier.core;

import com.taobao.verify.Verifier;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide scheduler. The holder class creates it on the first getInstance().
 */
class TaskScheduler {

    public static TaskScheduler getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * The JVM initialises this holder class once, on first access, so the instance is created
     * lazily and only once even across threads.
     */
    static class SingletonHolder {
        public static TaskScheduler sInstance = new TaskScheduler();
    }


    private ScheduledThreadPoolExecutor executor;

    private final Map<Runnable, ScheduledFuture> futures = new ConcurrentHashMap<Runnable, ScheduledFuture>();

    private TaskScheduler() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Three core threads may time out after 60 s idle, so no threads linger when nothing is
        // scheduled. After shutdown, pending delayed and periodic tasks are dropped.
        this.executor = new ScheduledThreadPoolExecutor(3);
        this.executor.setKeepAliveTime(60, TimeUnit.SECONDS);
        this.executor.allowCoreThreadTimeOut(true);
        this.executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        this.executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
    }

    /**
     * Each run starts delay ms after the previous run ends, not after it started.
     */
    public ScheduledFuture scheduleFixedDelay(Runnable task, long initialDelay, long delay) {
        return track(task, this.executor.scheduleWithFixedDelay(task, initialDelay, delay,
                TimeUnit.MILLISECONDS));
    }

    /**
     * 适合一次性的task
     */
    public ScheduledFuture schedule(Runnable task, long delay) {
        return track(task, this.executor.schedule(task, delay, TimeUnit.MILLISECONDS));
    }

    /**
     * cancel(false) lets a run already in progress finish. purge() then drops the cancelled entry
     * from the executor queue. A task that is not in the map is ignored.
     */
    public void unschedule(Runnable task) {
        ScheduledFuture future = this.futures.remove(task);
        if (future != null) {
            future.cancel(false);
            this.executor.purge();
        }
    }

    /**
     * Done futures, whether completed or cancelled, are removed first so the map does not grow.
     * Scheduling the same task again replaces its entry, so unschedule reaches only the latest
     * future.
     */
    private ScheduledFuture track(Runnable task, ScheduledFuture future) {
        for (Iterator<ScheduledFuture> it = this.futures.values().iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        this.futures.put(task, future);
        return future;
    }

}
