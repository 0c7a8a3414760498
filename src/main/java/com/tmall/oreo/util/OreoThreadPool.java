package com.tmall.oreo.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Lazily creates one shared scheduled executor with two core threads and routes submitted tasks to
 * it. Threads come from a factory that names them "Oreo:0", "Oreo:1" and so on.
 */
public class OreoThreadPool {
    private static volatile ScheduledThreadPoolExecutor scheduledExecutor = null;
    /**
     * Static, so numbering continues across factories and starts at 0.
     */
    private static final AtomicInteger threadCounter = new AtomicInteger();

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        // Double-checked locking on a volatile field ensures a single executor even when first
        // calls race.
        if (scheduledExecutor == null) {
            synchronized (OreoThreadPool.class) {
                if (scheduledExecutor == null) {
                    scheduledExecutor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory());
                }
            }
        }
        return scheduledExecutor;
    }

    public static void execute(Runnable r) {
        // Any Throwable from submission, such as rejection after shutdown, is logged and the task
        // is dropped without notifying the caller.
        try {
            getScheduledExecutor().execute(r);
        } catch (Throwable throwable) {
            OreoLog.error("OreoThreadPoolExecutor", "execute", throwable);
        }
    }

    private static class NamedThreadFactory implements ThreadFactory {

        public NamedThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            int count = threadCounter.getAndIncrement();
            Thread t = new Thread(r, "Oreo:" + count);
            t.setPriority(Thread.NORM_PRIORITY);
            return t;
        }
    }
}
