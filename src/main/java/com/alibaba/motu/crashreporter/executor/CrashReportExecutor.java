/*
 * Runs crash-report tasks on one scheduled pool that is created on the first start call and kept
 * in a static field, so all instances submit to the same pool.
 */
package com.alibaba.motu.crashreporter.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class CrashReportExecutor {
    public static int prop = Thread.MAX_PRIORITY;
    public Integer corePoolSize = 4;

    public static ScheduledExecutorService threadPoolExecutor;

    public static final AtomicInteger INTEGER = new AtomicInteger();

    static class CrashReportThreadFactory implements ThreadFactory {
        private int priority;

        public CrashReportThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // getAndIncrement on the shared counter starts at 0, so the first thread is named
            // CrashReporter:0, the next CrashReporter:1.
            int incrementValue = INTEGER.getAndIncrement();
            Thread t = new Thread(r, "CrashReporter:" + incrementValue);
            t.setPriority(priority);
            return t;
        }

    }

    public synchronized void start(Runnable runnable) {
        try {
            if (null == threadPoolExecutor) {
                // The pool size comes from the corePoolSize of the instance whose start call
                // creates the pool; later changes to it have no effect.
                threadPoolExecutor = Executors.newScheduledThreadPool(
                        CrashReportExecutor.this.corePoolSize,
                        new CrashReportThreadFactory(prop));
            }

            threadPoolExecutor.submit(runnable);

        } catch (Throwable e) {
            // A failed submission is only printed, so the caller receives no exception.
            e.printStackTrace();
        }
    }

}
