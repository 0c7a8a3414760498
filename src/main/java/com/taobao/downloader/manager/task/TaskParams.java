/*
 * Carries a task's id, status, listener, input items and originating request together; toString
 * prints the request under the label downloadParams and leaves out the listener and items.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.DownloadItem;
import com.taobao.downloader.request.DownloadRequest2;

import java.util.List;

public class TaskParams {
    public DownloadRequest2 userParam;
    public int taskId;
    public int status;
    public TaskListener listener;
    public List<DownloadItem> inputItems;

    @Override
    public String toString() {
        return "TaskParams{" +
                "downloadParams=" + userParam +
                ", taskId=" + taskId +
                ", status=" + status +
                '}';
    }
}
