/*
 * Runnable that, when run, shows the download notification through the download task's update
 * manager.
 */
package com.taobao.ju.android.betaupdate;

class NotificationShowTask implements Runnable {

    final DownloadTask task;

    NotificationShowTask(DownloadTask task){
        this.task = task;
    }

    @Override
    public void run() {
        task.updateManager.showDownloadNotification();
    }
}
