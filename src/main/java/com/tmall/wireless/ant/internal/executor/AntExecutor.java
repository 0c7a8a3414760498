/*
 * Runs Ant background tasks on one lazily created scheduled thread behind a single process-wide
 * instance. Every submission goes through executeDelay, which creates the pool on first use. Tasks
 * then run one at a time in order of their due time.
 */
package com.tmall.wireless.ant.internal.executor;

import android.support.annotation.NonNull;

import com.tmall.wireless.ant.utils.AntLogger;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AntExecutor {

    private ScheduledThreadPoolExecutor executor;
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private AntExecutor() {
    }

    public static AntExecutor instance() {
        return InstanceHolder.INSTANCE;
    }

    public void execute(Runnable task) {
        executeDelay(task, 0);
    }

    /**
     * The delay is in milliseconds; zero runs the task as soon as the worker is free. If pool
     * creation failed, executor stays null and the task is not run.
     */
    public void executeDelay(Runnable task, long delay) {
        initExecutor();
        if (executor != null) {
            executor.schedule(task, delay, TimeUnit.MILLISECONDS);
        }
    }

    private synchronized void initExecutor() {
        // The flag flips before construction, so a failed construction is never retried.
        if (initialized.compareAndSet(false, true)) {
            try {
                executor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread t = new Thread(r, "Ant-thread-1");
                        t.setPriority(Thread.NORM_PRIORITY);
                        return t;
                    }
                });
                // With core timeout allowed, the single thread exits after 30 seconds idle and a
                // new one is made for the next task.
                executor.setKeepAliveTime(30, TimeUnit.SECONDS);
                executor.allowCoreThreadTimeOut(true);
            } catch (Exception e) {
                AntLogger.exception(e);
            }
        }
    }

    /**
     * Created on the first call to instance() through class initialization.
     */
    private static class InstanceHolder {
        private static final AntExecutor INSTANCE = new AntExecutor();
    }
}
