/*
 * Runs on the manager's handler one second after a finished download. It sets completion ticker
 * text, cancels the progress notification by its layout-id key and passes the apk path to
 * AppUtil.installApp.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.AppUtil;

import java.io.File;

class InstallTask implements Runnable {
    final DownloadTask task;
    final File apkFile;

    InstallTask(DownloadTask task, File apkFile) {
        this.task = task;
        this.apkFile = apkFile;
    }

    @Override
    public void run() {
        task.manager.notification.tickerText = "新版本下载完成";
        task.manager.notificationManager
                .cancel(R.layout.jhs_notification_newversion_download);
        AppUtil.installApp(task.manager.context,
                apkFile.getAbsolutePath());
    }
}
