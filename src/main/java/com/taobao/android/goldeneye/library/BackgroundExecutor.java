/*
 * Supplies two shared thread pools, each created lazily on first request and then reused by every
 * later caller: a general pool and a separate pool for decode work.
 */
package com.taobao.android.goldeneye.library;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    private static Executor sExecutor;
    private static Executor sDecodeExecutor;


    public static Executor getExecutor() {
        if (sExecutor == null) {
            // The queue is unbounded, so tasks wait behind the two core threads instead of
            // starting extra threads up to the maximum of four.
            sExecutor = new ThreadPoolExecutor(
                    2,
                    4,
                    60,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        return sExecutor;
    }

    public static Executor getDecodeExecutor() {
        if (sDecodeExecutor == null) {
            // Queue holds at most 32 tasks; once all six threads are busy and the queue is full,
            // DiscardOldestPolicy drops the oldest queued task to admit the new one.
            ThreadPoolExecutor tempExecutor =new ThreadPoolExecutor(
            /** 核心线程数 **/1,
            /** 最大线程数 **/6,
            /** 空闲线程的存活时间 **/60L,
            /** 存活时间的单位 **/TimeUnit.SECONDS,
            /** 任务队列 **/new LinkedBlockingQueue<Runnable>(32),
            /** 饱和策略 **/new ThreadPoolExecutor.DiscardOldestPolicy());
            sDecodeExecutor = tempExecutor;
        }
        return sDecodeExecutor;
    }
}
