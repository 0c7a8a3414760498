/*
 * Holds one request's user settings, listener, id, status and requested items; TaskRanker reads
 * the status, the priority and the task item's index in inputItems.
 */
package com.taobao.downloader.request.task;

import com.taobao.downloader.request.InputItem;
import com.taobao.downloader.request.UserParams;

import java.util.List;

public class TaskParams {

    public UserParams     userParam;

    public TaskListener   listener;

    /**
     * TaskRanker treats 0 as unset when it keeps the smallest id.
     */
    public int            taskId;
    /**
     * 任务状态，可以取消
     */
    public int            status;

    // 同一taskparam的多个下载item
    public List<InputItem> inputItems;

    @Override
    public String toString() {
        return "TaskParams{" + "downloadParams=" + userParam + ", taskId=" + taskId + ", status="
                + status + '}';
    }
}
