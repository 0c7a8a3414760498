package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.ResourceIds;

class ProgressUpdateTask implements Runnable {

    final UpdateManager manager;

    ProgressUpdateTask(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.remoteViews.setProgressBar(ResourceIds.ViewIds.jhs_notif_progress, 100,
                manager.progressPercent, false);
        manager.remoteViews.setTextViewText(ResourceIds.ViewIds.jhs_notif_percent,
                manager.progressPercent + "%");
        manager.notificationManager.notify(
                ResourceIds.LayoutIds.jhs_notification_newversion_download,
                manager.notification);
    }
}
