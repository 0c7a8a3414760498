/*
 * Lazily creates two shared scheduled executors, one with two core threads and one with a single
 * thread, and offers an execute helper for each. Both executors use NamedThreadFactory, which
 * numbers threads from one shared counter. Submission errors such as rejection are logged, not
 * thrown, so a task that cannot be queued is dropped without the caller knowing.
 */
package com.taobao.orange;

import com.taobao.orange.util.OLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolFactory {

    private static volatile ScheduledThreadPoolExecutor scheduledExecutor;
    private static volatile ScheduledThreadPoolExecutor singleExecutor;

    /**
     * Shared by the thread factories of both executors, so thread names such as Orange:0 and
     * Orange:1 are unique across the two pools.
     */
    public static final AtomicInteger integer = new AtomicInteger();

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (scheduledExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (scheduledExecutor == null) {
                    // ScheduledThreadPoolExecutor keeps a fixed set of core threads, two here, and
                    // its unbounded queue makes extra tasks wait rather than start new threads.
                    scheduledExecutor = new ScheduledThreadPoolExecutor(2, new NamedThreadFactory());
                }
            }
        }
        return scheduledExecutor;
    }

    public static ScheduledThreadPoolExecutor getSingleExecutor() {
        if (singleExecutor == null) {
            synchronized (ThreadPoolFactory.class) {
                if (singleExecutor == null) {
                    // With one thread, tasks given to executeInSingle run one at a time in the
                    // order they were submitted.
                    singleExecutor = new ScheduledThreadPoolExecutor(1, new NamedThreadFactory());
                }
            }
        }
        return singleExecutor;
    }

    /**
     * 执行线程(多个)
     *
     * @param runnable
     */
    public static void execute(Runnable runnable) {
        try {
            getScheduledExecutor().execute(runnable);
        } catch (Throwable e) {
            OLog.e("OThreadPoolExecutorFactory", "execute", e);
        }
    }

    /**
     * 执行线程(单个)
     *
     * @param runnable
     */
    public static void executeInSingle(Runnable runnable) {
        try {
            getSingleExecutor().execute(runnable);
        } catch (Throwable e) {
            OLog.e("OThreadPoolExecutorFactory", "executeInSingle", e);
        }
    }
/****************************** CLASS ******************************/

    /**
     * 线程命名
     */
    static class NamedThreadFactory implements ThreadFactory {
        public NamedThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            int i = integer.getAndIncrement();
            // The name is Orange: plus the counter value, e.g. Orange:3 for the fourth thread
            // created by either pool.
            Thread thread = new Thread(r, "Orange:" + i);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
