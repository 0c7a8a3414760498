/*
 * Turns a loaded sticker mapping into text downloads: it filters the mapping items with the list
 * given to start, collects their URLs and downloads each one as gbk text. All downloads share one
 * MultipleDownloadListenerWrapper, whose ordered results go to a PasterTextListener built around
 * this callback, while mapping errors go straight to the listener.
 */
package com.taobao.android.pissarro.album;

import java.util.ArrayList;
import java.util.List;

class PasterMappingCallback implements StickerMappingLoader.OnMappingCallback {
    final PasterGroupLoader loader;
    /**
     * Holds the list passed to PasterGroupLoader.start, which filterMappingItems matches against
     * mapping item ids.
     */
    final List urls;
    final PasterGroupLoader.OnPasterLoaderListener listener;

    PasterMappingCallback(PasterGroupLoader loader, List urls, PasterGroupLoader.OnPasterLoaderListener listener) {
        this.loader = loader;
        this.urls = urls;
        this.listener = listener;
    }

    @Override
    public void onMappingSuccess(StickerMappingLoader.Mapping result) {
        List<StickerMappingLoader.MappingItem> mappingItems = loader.filterMappingItems(urls, result.mapping);
        List<String> targetUrls = new ArrayList<String>();
        for (StickerMappingLoader.MappingItem mappingItem : mappingItems) {
            targetUrls.add(mappingItem.url);
        }
        // If no mapping item matches, no download starts, so the listener is told of the failure here.
        if (targetUrls.isEmpty()) {
            this.listener.onLoaderFail("no matching sticker group");
            return;
        }
        MultipleDownloadListenerWrapper wrapper = new MultipleDownloadListenerWrapper(targetUrls, new PasterTextListener(this));
        for (String url : targetUrls) {
            // Each URL gets its own TextDownloader, but all of them read cached files on one
            // shared static executor.
            TextDownloader downloader = new TextDownloader(loader.context);
            downloader.download(url, "gbk", wrapper);
        }
    }

    @Override
    public void onMappingFailed(String errorMsg) {
        this.listener.onLoaderFail(errorMsg);
    }
}
