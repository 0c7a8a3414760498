/*
 * Lets the app supply its own downloader for a URL, listener and target path.
 */
package com.taobao.android.diva.ext.adapter;

import com.taobao.downloader.request.DownloadListener;

/**
 * App可以通过实现该方法来下载DIVA文件
 */
public interface IHttpDownloader {

    void startDownload(String url, DownloadListener listener, String path);

}
