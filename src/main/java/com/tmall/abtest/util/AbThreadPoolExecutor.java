/*
 * Runs background tasks one at a time, in the order they are submitted, on a single thread named
 * AbTestSingleThread that is created lazily.
 */
package com.tmall.abtest.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

public class AbThreadPoolExecutor {
    private static volatile ScheduledThreadPoolExecutor scheduleThreadPoolExecutor = null;

    private static class AbThreadFactory implements ThreadFactory {
        private AbThreadFactory() {
        }

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AbTestSingleThread");
            // Priority 5 is Thread.NORM_PRIORITY.
            thread.setPriority(5);
            return thread;
        }
    }

    private static ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (scheduleThreadPoolExecutor == null) {
            synchronized (AbThreadPoolExecutor.class) {
                if (scheduleThreadPoolExecutor == null) {
                    // The executor has one core thread. Double-checked locking on the volatile
                    // field means only one executor is ever created.
                    scheduleThreadPoolExecutor = new ScheduledThreadPoolExecutor(1, new AbThreadFactory());
                }
            }
        }
        return scheduleThreadPoolExecutor;
    }

    public static void execute(Runnable command) {
        try {
            // Any throwable raised while submitting, such as one for a null command, is logged and
            // swallowed. Exceptions thrown inside a running task are not caught here.
            getScheduledExecutor().execute(command);
        } catch (Throwable e) {
            AbLog.error("AbThreadPoolExecutor", "execute", e);
        }
    }
}
