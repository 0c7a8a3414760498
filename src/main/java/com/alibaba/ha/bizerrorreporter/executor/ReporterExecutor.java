/*
 * Runs submitted tasks on a shared scheduled pool of three threads that submit creates on its
 * first call, with each thread named from a running counter and given the priority held in prop.
 * Any error from creating the pool or submitting a task is printed and dropped.
 */
package com.alibaba.ha.bizerrorreporter.executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 规则说明：线程池可执行线程为3个，达到3个的时候排队进行
 */
public class ReporterExecutor {
    public static ScheduledExecutorService threadPoolExecutor;
    /**
     * Read only when the pool is created, so a change made after the first submit does not reach
     * existing threads.
     */
    public static int prop = 1;

    static class ReporterThreadFactory implements ThreadFactory {
        private int priority;

        public ReporterThreadFactory(int priority) {
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable r) {
            // INTEGER is static and shared by every factory, so the threads are named
            // CrashReporterAdapter:0, :1, :2 in creation order.
            int integer = INTEGER.getAndIncrement();
            Thread thread = new Thread(r, "CrashReporterAdapter:" + integer);
            thread.setPriority(this.priority);
            return thread;
        }
    }

    public static final AtomicInteger INTEGER = new AtomicInteger();

    public synchronized void submit(Runnable mRunnable) {
        try {
            if (threadPoolExecutor == null) {
                // A core size of three means a fourth task waits in the pool's queue until a
                // thread is free.
                threadPoolExecutor = Executors.newScheduledThreadPool(3,
                        new ReporterThreadFactory(prop));
            }
            // The returned Future is discarded, so an exception thrown inside the task stays held
            // in it.
            threadPoolExecutor.submit(mRunnable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
