/*
 * Reads a fresh cached sticker mapping file on the loader's background executor and hands the text
 * to the loader, which parses it on the main thread.
 */
package com.taobao.android.pissarro.album;

import com.taobao.android.pissarro.util.FileUtils;

import java.io.File;

class MappingCacheRunnable implements Runnable {
    final StickerMappingLoader loader;
    final File file;
    final StickerMappingLoader.OnMappingCallback callback;

    MappingCacheRunnable(StickerMappingLoader loader, File file, StickerMappingLoader.OnMappingCallback callback) {
        this.loader = loader;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String mappingText = FileUtils.readFile(file, "UTF-8");
            loader.dispatchMapping(mappingText, callback);
        } catch (Exception e) {
            FileUtils.deleteFile(file);
        }
    }
}
