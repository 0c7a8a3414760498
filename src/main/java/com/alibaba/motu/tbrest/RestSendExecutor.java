/*
 * Runs REST send tasks on one lazily created scheduled pool held statically and shared by every
 * instance, with minimum-priority threads.
 */
package com.alibaba.motu.tbrest;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class RestSendExecutor {
    public static int prop = Thread.MIN_PRIORITY;
    public Integer corePoolSize = 2;

    public static ScheduledExecutorService threadPoolExecutor;

    public static final AtomicInteger INTEGER = new AtomicInteger();

    static class RestThreadFactory implements ThreadFactory {
        private int priority;

        public RestThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // The first thread created is named RestSend:0 and later ones count up from there.
            int incrementValue = INTEGER.getAndIncrement();
            Thread t = new Thread(r, "RestSend:" + incrementValue);
            t.setPriority(priority);
            return t;
        }

    }

    public synchronized void start(Runnable runnable) {
        try {
            if (null == threadPoolExecutor) {
                // The pool size is read only when the pool is first created, so the default of 2
                // applies unless corePoolSize is changed before that first call.
                threadPoolExecutor = Executors.newScheduledThreadPool(
                        RestSendExecutor.this.corePoolSize, new RestThreadFactory(prop));
            }

            threadPoolExecutor.submit(runnable);

        } catch (Throwable e) {
            // Exceptions from creating the pool or from submit are printed and swallowed here.
            e.printStackTrace();
        }
    }

}
