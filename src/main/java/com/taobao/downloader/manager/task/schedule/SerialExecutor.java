/*
 * Runs submitted tasks one at a time; while one runs, only the latest submission is kept and any
 * earlier waiting one is replaced.
 */
package com.taobao.downloader.manager.task.schedule;

import com.taobao.downloader.util.ThreadPool;

public class SerialExecutor {
    public boolean isRunning = false;
    public Runnable nextTask;

    /**
     * 发送任务
     *
     * @param task
     */
    public synchronized void submit(final Runnable task) {
        if (!isRunning) {
            isRunning = true;
            ThreadPool.execute(new DrainRunnable(this, task), false);
        } else {
            nextTask = task;
        }
    }


}
