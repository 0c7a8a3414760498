/*
 * Hands a download request to TbDownloader with the given URL and save path. It tags the request
 * with bizId "trade" and a fixed network setting, and passes the caller's DownloadListener
 * straight through.
 */
package com.taobao.ju.android.detail.provider;

import com.taobao.android.diva.ext.adapter.IHttpDownloader;
import com.taobao.downloader.request.DownloadListener;

public class HttpDownloadAdapter implements IHttpDownloader {

    @Override
    public void startDownload(String url, DownloadListener downloadListener, String savePath) {
        com.taobao.downloader.request.DownloadRequest request = new com.taobao.downloader.request.DownloadRequest(url);
        request.downloadParam.bizId = "trade";
        request.downloadParam.network = 5;
        request.downloadParam.fileStorePath =savePath;
        com.taobao.downloader.TbDownloader.getInstance().download(request, downloadListener);
    }

}
