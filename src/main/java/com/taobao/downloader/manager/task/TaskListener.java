/*
 * Extends the download listener with callbacks for a URL's state change with a success flag, and
 * for network limits with a status and callback.
 */
package com.taobao.downloader.manager.task;

import com.taobao.downloader.download.IListener;
import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.Param;

public interface TaskListener extends IListener {
    void onDownloadStateChange(String url, boolean success);

    void onNetworkLimit(int status, Param downloadParams, DownloadListener.NetworkLimitCallback networkLimitCallback);
}
