/*
 * Runs after a library download finishes. It hands the downloaded zip path to PanoramaLibLoader to
 * check and load, then clears the download lock so a later download can start. An empty path only
 * clears the lock.
 */
package com.taobao.android.detail.kit.view.widget.panorama.loader;

import android.text.TextUtils;

class LocalZipLoadTask implements Runnable {

    final PanoramaLibLoader libLoader;
    final String zipPath;

    LocalZipLoadTask(PanoramaLibLoader libLoader, String zipPath) {
        this.libLoader = libLoader;
        this.zipPath = zipPath;
    }

    @Override
    public void run() {
        String logMsg = "[onDownloadFinish] load so lib from zip:" + zipPath;
        if (TextUtils.isEmpty(zipPath)) {
            libLoader.libDownloadTaskLock.set(false);
            return;
        }
        libLoader.loadLibFromLocalZip(zipPath);
        libLoader.libDownloadTaskLock.set(false);
    }
}
