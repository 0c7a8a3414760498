/*
 * Runnable that calls showNotification on the update manager reached through the given download
 * task.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.verify.Verifier;

class ShowNotificationTask implements Runnable {
    final DownloadTask task;

    ShowNotificationTask(DownloadTask task) {
        this.task = task;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        task.manager.showNotification();
    }
}
