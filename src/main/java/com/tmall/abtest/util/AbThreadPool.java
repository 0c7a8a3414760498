/*
 * Runs tasks on one shared, lazily created scheduled executor with a single thread named
 * AbTestSingleThread. Tasks therefore run one at a time in submission order. Failures to submit
 * are logged rather than thrown.
 */
package com.tmall.abtest.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class AbThreadPool {
    /**
     * Volatile so the double-checked locking in getExecutor publishes a fully built executor to
     * other threads.
     */
    private static volatile ScheduledThreadPoolExecutor executor;

    private static ScheduledThreadPoolExecutor getExecutor() {

        if (executor == null) {
            synchronized (AbThreadPool.class) {
                if (executor == null) {
                    executor = new ScheduledThreadPoolExecutor(1, new AbThreadFactory());
                }
            }
        }

        return executor;
    }

    public static void execute(Runnable runnable) {
        try {
            // Any Throwable from submission, such as a rejected execution, is caught and logged.
            getExecutor().execute(runnable);
        } catch (Throwable throwable) {
            AbLog.error("AbThreadPoolExecutor", "execute", throwable);
        }
    }

    private static class AbThreadFactory implements ThreadFactory {

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AbTestSingleThread");
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
