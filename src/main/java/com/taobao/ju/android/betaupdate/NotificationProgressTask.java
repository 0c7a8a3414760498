/*
 * Runnable that copies the manager's download percentage into the custom notification view and
 * reposts the notification, so each run refreshes the progress the user sees.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.R;
import com.taobao.verify.Verifier;

class NotificationProgressTask implements Runnable {
    final UpdateManager manager;

    NotificationProgressTask(UpdateManager manager) {
        this.manager = manager;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        // The bar maximum is 100, so downloadProgress is a percentage; a value of 42 fills the bar
        // to 42 of 100 and shows "42%".
        manager.notificationView.setProgressBar(R.id.jhs_notif_progress, 100, manager.downloadProgress, false);
        manager.notificationView.setTextViewText(R.id.jhs_notif_percent, manager.downloadProgress + "%");
        manager.notificationManager.notify(R.layout.jhs_notification_newversion_download, manager.notification);
    }
}
