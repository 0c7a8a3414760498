/*
 * Carries the inputs and state of one download task: the user's Param, its id and status, the
 * items to fetch and the listener to notify.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;
import com.taobao.verify.Verifier;

import java.util.List;

public class TaskParam {
    public Param userParam;

    public int taskId;

    public int status;

    public List<Item> inputItems;

    public TaskListener listener;

    public TaskParam() {
        // never runs; only keeps a reference to Verifier
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public String toString() {
        return "TaskParams{" +
                "downloadParams=" + userParam + ", taskId=" + taskId +
                ", status=" + status +
                '}';
    }
}
