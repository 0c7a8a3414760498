/*
 * Downloads the update package on a worker thread started by UpdateManager.startUpdate, and
 * reports each outcome back through the manager's main-thread handler. It resets progressPercent
 * and posts notification setup. It then streams the HTTP body into a new timestamped apk file,
 * feeding byte counts to updateProgress. Finally it posts InstallTask, or DownloadFailedTask on
 * any exception. The manager's downloading flag is cleared at the end so another download can
 * start.
 */
package com.taobao.ju.android.betaupdate;

import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadTask implements Runnable {

    final UpdateManager manager;
    final String url;

    DownloadTask(UpdateManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void run() {
        // Without writable external storage no connection is made, and only the
        // storage-unavailable task is posted.
        if (!FileUtils2.isSdcardWritable()) {
            manager.handler.post(new SdcardUnavailableTask(this));
        } else {
            try {
                // Reset before the first read so updateProgress posts again from 1%.
                manager.progressPercent = 0;
                manager.handler.post(new NotificationSetupTask(this));
                URL url = new URL(this.url);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                int responseCode = conn.getResponseCode();
                long contentLength = conn.getContentLength();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new Exception("服务器返回码错误:" + responseCode);
                }
                InputStream is = conn.getInputStream();
                File file = new File(FileUtils2.getFilePath("apk",
                        FileUtils2.buildFileName("JuApp_"
                                + System.currentTimeMillis(), ".apk")));
                if (!file.exists()) {
                    FileUtils2.createFile(file.getAbsolutePath(), true);
                } else {
                    file.delete();
                }
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[4096];
                long current = 0;
                int len;
                while((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    current += len;
                    manager.updateProgress(contentLength, current);
                }
                // When the server sends no length, getContentLength gives -1, so this check also
                // passes; installation is posted with a one-second delay.
                if (current >= contentLength) {
                    manager.handler.postDelayed(new InstallTask(this, file), 1000);
                }
                fos.flush();
                fos.close();
                is.close();
            } catch (Exception e) {
                LogUtil.e(UpdateManager.logTag, e);
                manager.handler.post(new DownloadFailedTask(this));
            } finally {
                manager.downloading.set(false);
            }
        }
        manager.downloading.set(false);
    }

}
