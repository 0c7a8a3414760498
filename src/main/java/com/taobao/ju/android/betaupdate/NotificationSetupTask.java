/*
 * Runnable that asks the download task's update manager to show its notification when run.
 */
package com.taobao.ju.android.betaupdate;

class NotificationSetupTask implements Runnable {

    final DownloadTask task;

    NotificationSetupTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.manager.showNotification();
    }
}
