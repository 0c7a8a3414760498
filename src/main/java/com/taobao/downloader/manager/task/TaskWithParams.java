/*
 * Pairs a download task with its parameters so both travel as one value; the constructor stores
 * the given references as they are.
 */
package com.taobao.downloader.manager.task;

/**
 * {@link com.taobao.downloader.manager.task.DownloadTask} and {@link com.taobao.downloader.manager.task.TaskParams}
 */
public class TaskWithParams {
    public DownloadTask task;
    public TaskParams taskParam;

    public TaskWithParams(DownloadTask task, TaskParams params)
    {
        this.task = task;
        taskParam = params;
    }
}
