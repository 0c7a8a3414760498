// Stand-in for the downloader SDK's listener base under its short name (com.taobao.downloader.request.a): every report
// is ignored unless a subclass takes it.
package com.taobao.downloader.request;

public class a implements DownloadListener {
    public void onDownloadProgress(int percent) {
    }

    public void onDownloadError(String url, int error, String msg) {
    }

    public void onDownloadFinish(String url, String filePath) {
    }

    public void onDownloadStateChange(String url, boolean downloading) {
    }

    public void onFinish(boolean allSuccess) {
    }

    public void onNetworkLimit(int netType, DownloadRequest request, NetworkLimitCallback callback) {
    }
}
