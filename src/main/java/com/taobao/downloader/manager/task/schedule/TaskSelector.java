/*
 * Picks at most CONCURRENT_DOWNLOAD_SIZE tasks from the ranked list, letting foreground tasks push
 * out the last picked ones.
 */
package com.taobao.downloader.manager.task.schedule;

import com.taobao.downloader.DownloadConfig;
import com.taobao.downloader.request.task.DownloadTask;

import java.util.ArrayList;
import java.util.List;

public class TaskSelector {

    /**
     * 从优先级最高的任务里面选择符合并发下载数的前n个下载
     *
     * @param toDownList
     * @return
     */
    public static List<DownloadTask> select(List<DownloadTask> toDownList) {
        // 存在待下载的任务
        if (!toDownList.isEmpty()) {
            List<DownloadTask> selected   = new ArrayList<>();
            boolean            hasForeground = false;
            for (DownloadTask task : toDownList) {
                if (task.foreground) {
                    hasForeground = true;
                }
                if (selected.size() < DownloadConfig.CONCURRENT_DOWNLOAD_SIZE) {
                    selected.add(task);
                } else {
                    // Once full, a foreground task replaces the last picked task and goes to the
                    // front; with a size of 2, [A, B, C foreground] gives [C, A].
                    if (task.foreground) {
                        selected.remove(selected.size() - 1);
                        selected.add(0, task);
                    }
                }
                // With no foreground task seen yet the loop goes on, since a later one may still
                // get in; once one is seen, a full list ends the loop.
                if (!hasForeground) {
                    continue;
                } else if (selected.size() == DownloadConfig.CONCURRENT_DOWNLOAD_SIZE) {
                    break;
                }
            }
            toDownList = selected;
        }
        return toDownList;
    }

}
