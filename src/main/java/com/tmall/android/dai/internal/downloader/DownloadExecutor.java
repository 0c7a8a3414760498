/*
 * Adapts the download library's ThreadExecutor interface onto a private thread pool; the
 * isLocalResource flag is ignored, so every job goes to the same pool.
 */
package com.tmall.android.dai.internal.downloader;

import com.taobao.downloader.adpater.ThreadExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadExecutor implements ThreadExecutor
{
    /** 用来命名线程 */
    final AtomicInteger threadIndex = new AtomicInteger(1);

    /** 下载线程池 */
    private ThreadPoolExecutor executor;

    /**
     * 构造函数
     */
    protected DownloadExecutor()
    {
        // Because the LinkedBlockingQueue has no bound, the pool never grows past its one core
        // thread, and extra jobs wait in the queue; the maximum of 3 is never reached.
        executor = new ThreadPoolExecutor(1, 3, 120 * 1000, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        // Lets the single thread exit after 120 seconds idle, so an idle pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
        executor.setThreadFactory(new DownloadThreadFactory(this));
    }

    @Override
    public void execute(Runnable runnable, boolean isLocalResource)
    {
        if (executor != null)
        {
            executor.execute(runnable);
        }
    }
}
