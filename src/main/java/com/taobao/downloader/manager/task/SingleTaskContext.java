/*
 * Pairs one download task with one of its parameter sets in public, mutable fields.
 */
package com.taobao.downloader.manager.task;

public class SingleTaskContext {
    public SingleTaskContext(DownloadTask singleTaskItem, TaskParam taskParam) {
        this.task = singleTaskItem;
        this.taskParam = taskParam;
    }

    public DownloadTask task;
    public TaskParam taskParam;
}
