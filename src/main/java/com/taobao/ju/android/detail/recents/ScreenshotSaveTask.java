/*
 * Runnable that writes a bitmap as PNG to a named screenshot file on a background thread; if the
 * file cannot be opened, nothing is written.
 */
package com.taobao.ju.android.detail.recents;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;

final class ScreenshotSaveTask implements Runnable {
    final String fileName;
    final Bitmap bitmap;

    ScreenshotSaveTask(String filename, Bitmap bp) {
        this.fileName = filename;
        this.bitmap = bp;
    }

    @Override
    public void run() {
        OutputStream imageOut = Screenshots.openOutputStream(fileName);
        if (imageOut != null) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, imageOut);
            try {
                imageOut.close();
            } catch (IOException e) {
            }
        }
    }
}
