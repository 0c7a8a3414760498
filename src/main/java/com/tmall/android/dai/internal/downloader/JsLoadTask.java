/*
 * Background job that loads the downloaded JS file at filePath through JsLoader, using the Js
 * config of the listener that created it.
 */
package com.tmall.android.dai.internal.downloader;

import com.tmall.android.dai.internal.jsloader.JsLoader;

import java.io.File;

class JsLoadTask implements Runnable {

    final JsDownloadListener owner;

    final String filePath;

    JsLoadTask(JsDownloadListener owner, String filePath) {
        this.owner = owner;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        JsLoader.loadLibrary(owner.config, new File(filePath));
    }
}
