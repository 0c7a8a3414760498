/*
 * One refresh pass of the task manager, sorting the task list and then dispatching, with elapsed
 * milliseconds logged for each step.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.util.LogUtil;

class RefreshRunnable implements Runnable{
    final TaskManager taskManager;

    RefreshRunnable(TaskManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        taskManager.sortTasks();
        LogUtil.debug("tm", " perf time sort list {}", System.currentTimeMillis() - start);
        taskManager.dispatchTasks();
        // Measured from the same start as the sort, so this figure includes the sort time.
        LogUtil.debug("tm", " perf time total {}", System.currentTimeMillis() - start);
    }
}
