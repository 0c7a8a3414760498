/*
 * Per-param handler that tells each listener of a task that the download state for the task's URL
 * changed, always passing true.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskParams;

class StateChangeNotifier implements DataSource.TaskHandler {
    final TaskManager manager;

    StateChangeNotifier(TaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void execute(DownloadTask task, TaskParams param) {
        param.listener.onDownloadStateChange(task.item.url, true);
    }
}
