/*
 * Runnable that deletes one named file from the screenshots folder;
 * Screenshots.deleteScreenShotAsync runs it on the AsyncTask pool.
 */
package com.taobao.ju.android.detail.recents;

import java.io.File;

final class ScreenshotDeleteTask implements Runnable {
    final String fileName;

    ScreenshotDeleteTask(String filename) {
        this.fileName = filename;
    }

    @Override
    public void run() {
        File saveFile = Screenshots.getScreenshotFile(fileName);
        saveFile.delete();
    }
}
