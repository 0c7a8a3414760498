package com.taobao.android.diva.player.helper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor {

    private static Executor sExecutor;

    private static Executor sDecodeExecutor;

    /**
     * The queue is unbounded, so work waits in it rather than starting threads beyond the 2 core
     * ones. The maximum of 4 only applies when the queue refuses a task.
     */
    public static Executor getExecutor() {
        if (sExecutor == null) {
            sExecutor = new ThreadPoolExecutor(
                    2,
                    4, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>());
        }

        return sExecutor;
    }

    /**
     * executor with 1 core and 6 max threads, used for decompressing.
     * when the queue of 32 tasks is full, the oldest pending task is dropped.
     *
     * @return executor
     */
    public static Executor getDecodeExecutor() {
        if (sDecodeExecutor == null) {
            // Extra threads beyond the single core one start only once the 32 slots are full. Idle
            // extras exit after 60 seconds.
            sDecodeExecutor = new ThreadPoolExecutor(
                    1,
                    6, 60, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(32),
                    new ThreadPoolExecutor.DiscardOldestPolicy());
        }

        return sDecodeExecutor;
    }
}
