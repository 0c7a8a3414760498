/*
 * Receives the outcome of a mapping download: success stamps the cache time and passes the file's
 * text to the loader, and an error is posted to the main thread as a failure.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.adaptive.download.DownloadListener;
import com.taobao.android.pissarro.util.FileUtils;

import java.io.File;

class MappingDownloadListener implements DownloadListener {
    final StickerMappingLoader loader;
    final StickerMappingLoader.OnMappingCallback callback;

    MappingDownloadListener(StickerMappingLoader loader, StickerMappingLoader.OnMappingCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    /**
     * StickerMappingLoader.start compares this timestamp against its six-hour window, and commit
     * writes it synchronously before the text is read.
     */
    @Override
    public void onDownloadFinish(String url, String path) {
        // update cache flag
        loader.preferences.edit().putLong("timestamp", System.currentTimeMillis()).commit();

        String mappingText = FileUtils.readFile(new File(path), "UTF-8");
        loader.dispatchMapping(mappingText, callback);
    }

    @Override
    public void onDownloadError(String url, final String errorMsg) {
        loader.handler.post(new MappingErrorRunnable(this, errorMsg));
    }
}
