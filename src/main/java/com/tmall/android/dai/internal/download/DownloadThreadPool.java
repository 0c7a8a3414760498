/*
 * Gives the downloader library's ThreadExecutor a pool of named worker threads. A
 * ThreadPoolExecutor with core size 1, maximum 3 and an unbounded LinkedBlockingQueue backs it, so
 * the pool only adds threads up to the core size and later tasks wait in the queue.
 */
package com.tmall.android.dai.internal.download;

import com.taobao.downloader.adpater.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 下载线程池
 */
public class DownloadThreadPool implements ThreadExecutor {
    private final AtomicInteger threadCounter = new AtomicInteger(1);

    /**
     * Keep-alive is 2 * 60 * 1000 = 120000 ms, two minutes of idleness before a thread may exit.
     */
    private ThreadPoolExecutor executor = new ThreadPoolExecutor(
            1, 3, 2 * 60 * 1000, java.util.concurrent.TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    protected DownloadThreadPool() {
        // Lets the core thread also expire after the keep-alive, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        executor.setThreadFactory(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                // getAndIncrement gives each thread a distinct number starting at 1, even when
                // threads are created concurrently.
                Thread thread = new Thread(r, "dai-downloader-thread-" + threadCounter.getAndIncrement());
                // New threads inherit daemon status and priority from the creating thread, so
                // these resets make each worker non-daemon at normal priority.
                if (thread.isDaemon()) {
                    thread.setDaemon(false);
                }
                if (thread.getPriority() != Thread.NORM_PRIORITY) {
                    thread.setPriority(Thread.NORM_PRIORITY);
                }
                return thread;
            }
        });
    }

    @Override
    public void execute(final Runnable command, boolean io) {
        // The io flag is ignored, and every command goes to the same pool.
        if (executor != null) {
            executor.execute(command);
        }
    }
}
