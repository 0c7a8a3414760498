/*
 * Lazily creates two shared thread pools on first request and reuses them afterwards.
 */
package com.taobao.android.goldeneye.library;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorPools {
    private static Executor executor;
    private static Executor decodeExecutor;

    public static Executor getExecutor() {
        if (executor == null) {
            // Unbounded queue: tasks wait for the two core threads instead of spawning more.
            executor = new ThreadPoolExecutor(2, 4, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }
        return executor;
    }

    public static Executor getDecodeExecutor() {
        if (decodeExecutor == null) {
            // After 32 queued tasks, threads grow to six; beyond that the oldest queued task is
            // dropped.
            decodeExecutor = new ThreadPoolExecutor(1, 6, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(
                    32), new ThreadPoolExecutor.DiscardOldestPolicy());
        }
        return decodeExecutor;
    }
}
