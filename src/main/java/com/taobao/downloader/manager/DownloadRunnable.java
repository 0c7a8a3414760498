/*
 * Runs one download for a start action on whatever thread Utils.execute uses. It clears stale
 * error fields on a task not yet marked successful, creates the store directory if needed, and
 * then calls the downloader with a listener tied to the manager's map.
 */
package com.taobao.downloader.manager;

import com.taobao.downloader.download.IDownloader;
import com.taobao.downloader.manager.task.Action;
import com.taobao.downloader.manager.task.SingleTask;
import com.taobao.downloader.util.Utils;

import java.io.File;

class DownloadRunnable implements Runnable {

    final DownloadManager manager;

    final Action.StartAction action;

    final IDownloader downloader;

    DownloadRunnable(DownloadManager manager, Action.StartAction action, IDownloader downloader) {
        this.manager = manager;
        this.action = action;
        this.downloader = downloader;
    }

    @Override
    public void run() {
        SingleTask task = this.action.task;
        if (!task.success) {
            task.errorCode = 0;
            task.errorMsg = null;
        }
        File dir = new File(task.storeDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        this.downloader.download(task, new DownloadManager.DownloadListener(action, manager.downloaders));
        // The success flag is read right after download returns, so the reported code and message
        // are whatever the downloader left on the task.
        if (!task.success) {
            Utils.monitorFail("url", task.item.url, String.valueOf(task.errorCode), task.errorMsg);
        }
    }
}
