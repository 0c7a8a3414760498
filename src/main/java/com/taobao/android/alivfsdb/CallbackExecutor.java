/*
 * Runs result callbacks on a single shared thread pool that getInstance creates lazily. The pool
 * keeps one worker, queues further work without a bound and lets that worker end after 30 ms idle,
 * so a new thread is made for the next task. Its threads are built by the nested factory with a
 * numbered name and are never daemon threads.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class CallbackExecutor {

    private ThreadPoolExecutor executor;

    private int poolSize = 1;

    private static volatile CallbackExecutor instance;

    public CallbackExecutor() {
        // Core and maximum size are both poolSize (1), so callbacks run one at a time in the order
        // they were submitted. The unbounded queue means execute never refuses a task for lack of
        // room.
        executor = new ThreadPoolExecutor(poolSize, poolSize, 30, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new CallbackThreadFactory());

        // Without this the single core thread would stay alive forever; here it ends after 30 ms
        // without work.
        executor.allowCoreThreadTimeOut(true);
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }

    public static CallbackExecutor getInstance() {
        // Double-checked locking: the volatile field lets other threads see the instance only once
        // it is fully built.
        if (instance == null) {
            synchronized (CallbackExecutor.class) {
                if (instance == null) {
                    instance = new CallbackExecutor();
                }
            }
        }
        return instance;
    }

    static class CallbackThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        CallbackThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            threadGroup = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "alivfs_db_callback-thread-";
        }

        public Thread newThread(Runnable r) {
            Thread thread = new Thread(threadGroup, r, namePrefix + threadNumber.getAndIncrement(), 0L);
            // A new thread takes the daemon flag of the thread that creates it, so that flag is
            // cleared here.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            return thread;
        }
    }
}
