/*
 * Pairs a download task with the priority, network and order values used for sorting.
 */
package com.taobao.downloader.manager.task;

public class PriorityTask {
    public DownloadTask item;
    public int priority;
    public int network;
    public int order;

    public PriorityTask() {
        priority = -99;
    }
}
