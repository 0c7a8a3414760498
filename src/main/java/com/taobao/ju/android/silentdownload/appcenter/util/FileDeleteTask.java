/*
 * Runnable that deletes its given file on whatever thread runs it.
 */
package com.taobao.ju.android.silentdownload.appcenter.util;

import java.io.File;

class FileDeleteTask implements Runnable {

    final DownloadFileUtil fileUtil;
    final File file;

    FileDeleteTask(DownloadFileUtil fileUtil, File file) {
        this.fileUtil = fileUtil;
        this.file = file;
    }

    @Override
    public void run() {
        file.delete();
    }

}
