/*
 * Lazily creates two shared executors for Orange work: a two-thread pool for general tasks and a
 * one-thread pool whose tasks run one after another in submission order. execute and
 * executeInSingle submit to them and turn any failure into a log entry. Threads from both pools
 * are named from one shared counter.
 */
package com.taobao.orange;

import anet.channel.util.ThreadPoolExecutorFactory;

import com.taobao.orange.util.OLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工厂，线程创建和调度
 * scheduledExecutor 2个常驻核心线程池 com.taobao.orange
 * singleExecutor 单线程池 com.taobao.orange
 *
 */

public class OThreadPoolExecutorFactory {

    /**
     * Volatile so the double-checked creation below hands a fully built executor to threads that
     * skip the lock.
     */
    private static volatile ScheduledThreadPoolExecutor scheduledExecutor;
    private static volatile ScheduledThreadPoolExecutor singleExecutor;

    private static final AtomicInteger threadCounter = new AtomicInteger();

    public static ScheduledThreadPoolExecutor getScheduledExecutor() {
        if (scheduledExecutor == null) {
            // Both getters lock on anet's ThreadPoolExecutorFactory class, so creating either pool
            // is serialized with creating the other.
            synchronized(ThreadPoolExecutorFactory.class) {
                if (scheduledExecutor == null) {
                    scheduledExecutor = new ScheduledThreadPoolExecutor(2, new TBThreadFactory());
                }
            }
        }
        return scheduledExecutor;
    }

    public static ScheduledThreadPoolExecutor getSingleExecutor() {
        if (singleExecutor == null) {
            synchronized(ThreadPoolExecutorFactory.class) {
                if (singleExecutor == null) {
                    singleExecutor = new ScheduledThreadPoolExecutor(1, new TBThreadFactory());
                }
            }
        }
        return singleExecutor;
    }

    /**
     * 提交任务
     *
     */
    public static void execute(Runnable command) {
        // Throwable is caught, e.g. a RejectedExecutionException after shutdown, so the caller
        // never sees a submission failure and the task is simply not run.
        try {
            getScheduledExecutor().execute(command);
        } catch (Throwable e) {
            OLog.e("OThreadPoolExecutorFactory", "execute", e);
        }

    }

    /**
     * 提交任务到单线程池
     *
     */
    public static void executeInSingle(Runnable command) {
        try {
            getSingleExecutor().execute(command);
        } catch (Throwable e) {
            OLog.e("OThreadPoolExecutorFactory", "executeInSingle", e);
        }

    }
    /**
     * 线程工厂
     *
     */
    static class TBThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable r) {
            // The counter is shared by both pools, so names run Orange:0, Orange:1 and onward
            // across them without repeats.
            int threadId = threadCounter.getAndIncrement();
            Thread thread = new Thread(r, "Orange:" + threadId);
            thread.setPriority(Thread.NORM_PRIORITY);
            return thread;
        }
    }
}
