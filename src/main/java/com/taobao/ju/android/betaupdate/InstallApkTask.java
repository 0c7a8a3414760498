/*
 * Runnable that ends a beta update download: it sets the notification's ticker text, removes the
 * progress notification, then starts installing the downloaded APK from its absolute path.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.utils.AppUtil;
import com.taobao.verify.Verifier;

import java.io.File;

class InstallApkTask implements Runnable {
    final DownloadTask task;

    final File apkFile;

    InstallApkTask(DownloadTask task, File apkFile) {
        this.task = task;
        this.apkFile = apkFile;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void run() {
        task.manager.notification.tickerText = "新版本下载完成";
        // This layout id is the same id under which NotificationProgressTask posts the progress
        // notification, so that notification is the one removed.
        task.manager.notificationManager.cancel(R.layout.jhs_notification_newversion_download);
        AppUtil.installApp(task.manager.context, apkFile.getAbsolutePath());
    }
}
