package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.task.DownloadTask;
import com.taobao.downloader.request.task.TaskParams;

/**
 * Pairs a task with one caller's params, for canceled or network-limited entries.
 */
public class TaskPair {

    public DownloadTask task;
    public TaskParams   taskParam;

    public TaskPair(DownloadTask task, TaskParams taskParam) {
        this.task = task;
        this.taskParam = taskParam;
    }
}
