/*
 * Downloads one video on its own thread through ARAssetHelper.download, staging it as
 * <fileName>.tmp in the app cache before the rename.
 */
package com.taobao.ar;

import java.io.File;

final class VideoDownloadThread extends Thread {
    final String fileName;
    final File file;
    final String url;

    VideoDownloadThread(String fileName, File file, String url) {
        this.fileName = fileName;
        this.file = file;
        this.url = url;
    }

    @Override
    public void run() {
        File temp = new File(ARAssetHelper.sAppContext.getCacheDir(), fileName + ".tmp");
        ARAssetHelper.download(file, temp, url);
    }
}
