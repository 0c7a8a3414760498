/*
 * Adapts the detail SDK's download hook to TbDownloader: each call builds one request for the URL
 * and hands it, with the caller's listener, to the shared downloader instance.
 */
package com.taobao.ju.android.detail.provider;

import com.taobao.android.diva.ext.adapter.IHttpDownloader;
import com.taobao.downloader.TbDownloader;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;

public class DownloaderProvider implements IHttpDownloader {

	@Override
	public void startDownload(String url, DownloadListener downloadListener,
			String cacheFilePath) {
		DownloadRequest request = new DownloadRequest(url);
		request.downloadParam.bizId = "trade";
		request.downloadParam.network = 5;
		// The file is stored at the cache path the caller gives; bizId and network are the same
		// for every request.
		request.downloadParam.fileStorePath = cacheFilePath;
		TbDownloader.getInstance().download(request, downloadListener);
	}

}
