/*
 * Posted by updateProgress to the main-thread handler. It reads progressPercent when it runs, not
 * when posted, then redraws the bar (max 100) and percent label and re-notifies.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.R;

class ProgressUpdateTask implements Runnable {

    final UpdateManager manager;

    ProgressUpdateTask(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.remoteViews.setProgressBar(R.id.jhs_notif_progress, 100,
                manager.progressPercent, false);
        manager.remoteViews.setTextViewText(R.id.jhs_notif_percent,
                manager.progressPercent + "%");
        manager.notificationManager.notify(
                R.layout.jhs_notification_newversion_download,
                manager.notification);
    }
}
