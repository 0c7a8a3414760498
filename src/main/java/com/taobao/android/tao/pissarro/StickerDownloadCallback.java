/*
 * Forwards download errors and completions to a pissarro DownloadListener after running the a
 * superclass's method of the same name. Only the url and the message or stored path are passed on;
 * the numeric error code is not.
 */
package com.taobao.android.tao.pissarro;

import com.taobao.android.pissarro.adaptive.download.DownloadListener;
import com.taobao.downloader.request.a;

class StickerDownloadCallback extends a {

    final StickerDownloader downloader;
    final DownloadListener listener;

    StickerDownloadCallback(StickerDownloader downloader, DownloadListener listener) {
        this.downloader = downloader;
        this.listener = listener;
    }

    @Override
    public void onDownloadError(String url, int code, String message) {
        super.onDownloadError(url, code, message);
        listener.onDownloadError(url, message);
    }

    @Override
    public void onDownloadFinish(String url, String path) {
        super.onDownloadFinish(url, path);
        listener.onDownloadFinish(url, path);
    }

}
