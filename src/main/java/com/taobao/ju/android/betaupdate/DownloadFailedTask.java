/*
 * Runs on the main-thread handler after a download throws. It shows a long toast and sets failure
 * ticker text, then posts the download notification and cancels it at once, keyed by the layout
 * resource id.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.ToastUtil;

class DownloadFailedTask implements Runnable {

    final DownloadTask task;

    DownloadFailedTask(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ToastUtil.showLongToast(task.manager.context,
                "版本更新下载失败");
        task.manager.notification.tickerText = "新版本下载失败";
        task.manager.notificationManager.notify(
                R.layout.jhs_notification_newversion_download,
                task.manager.notification);
        task.manager.notificationManager
                .cancel(R.layout.jhs_notification_newversion_download);
    }
}
