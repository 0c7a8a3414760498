/*
 * Per-param handler for ManagedTaskEvent.onProgress: the data source calls execute for the task's
 * params, and each listener gets the same progress value fixed at construction.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.manager.task.DataSource;
import com.taobao.downloader.manager.task.DownloadTask;
import com.taobao.downloader.manager.task.TaskParams;

class ProgressNotifier implements DataSource.TaskHandler{
    final ManagedTaskEvent parent;
    final long progress;
    ProgressNotifier(ManagedTaskEvent parent, long progress) {
        this.parent = parent;
        this.progress = progress;
    }

    @Override
    public void execute(DownloadTask task, TaskParams param) {
        param.listener.onProgress(progress);
    }
}
