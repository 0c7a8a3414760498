/*
 * Holds one lazily created thread pool on which database work runs, sized from maxConcurrentCount
 * (2 by default). Its threads come from the nested factory with numbered names and are never
 * daemon threads. Idle threads end after 30 ms, and setMaxConcurrentCount changes how many run at
 * once.
 */
package com.taobao.android.alivfsdb;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    public ThreadPoolExecutor executor;

    private static volatile TaskExecutor instance;

    private TaskExecutor() {
        // Field initializers run before the constructor body, wherever they are declared, so
        // maxConcurrentCount is already 2 here.
        executor = new ThreadPoolExecutor(maxConcurrentCount, maxConcurrentCount, 30, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(), new TaskThreadFactory());

        executor.allowCoreThreadTimeOut(true);
    }

    public static TaskExecutor getInstance() {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor();
                }
            }
        }
        return instance;
    }

    public int maxConcurrentCount = 2;

    public void setMaxConcurrentCount(int count) {
        if (count > 0) {
            // Only the core size changes, and since the queue is unbounded the pool never starts
            // threads beyond the core size. A count of zero or less is ignored.
            executor.setCorePoolSize(count);
            maxConcurrentCount = count;
        }
    }

    static class TaskThreadFactory implements ThreadFactory {
        private final ThreadGroup threadGroup;
        private final AtomicInteger threadNumber = new AtomicInteger(1);
        private final String namePrefix;

        TaskThreadFactory() {
            SecurityManager s = System.getSecurityManager();
            threadGroup = (s != null) ? s.getThreadGroup() : Thread.currentThread().getThreadGroup();
            namePrefix = "alivfs_db_task-thread-";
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
