/*
 * Pairs a download task with one of its params, so the ranker's canceled and network-limited lists
 * keep both.
 */
package com.taobao.downloader.manager.task;



public class TaskPair {

    public DownloadTask task;
    public TaskParam   taskParam;

    public TaskPair(DownloadTask task, TaskParam taskParam) {
        this.task = task;
        this.taskParam = taskParam;
    }
}
