// Stand-in for the downloader SDK's DownloadListener: what a download reports back.
package com.taobao.downloader.request;

public interface DownloadListener {

    void onDownloadProgress(int percent);

    void onDownloadError(String url, int error, String msg);

    void onDownloadFinish(String url, String filePath);

    void onDownloadStateChange(String url, boolean downloading);

    void onFinish(boolean allSuccess);

    void onNetworkLimit(int netType, DownloadRequest request, NetworkLimitCallback callback);

    interface NetworkLimitCallback {
    }
}
