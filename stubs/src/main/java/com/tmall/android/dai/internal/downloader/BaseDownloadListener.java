// Stand-in for the on-device AI SDK's download listener base (com.tmall.android.dai.internal.downloader.BaseDownloadListener): the downloader's
// callbacks with nothing to do by default, and the free space that failure reports name.
package com.tmall.android.dai.internal.downloader;

import android.os.Environment;
import android.text.format.Formatter;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.DownloadRequest;
import com.tmall.android.dai.internal.DaiEnvironment;

public class BaseDownloadListener implements DownloadListener {

    @Override
    public void onDownloadProgress(int percent) {
    }

    @Override
    public void onDownloadError(String url, int error, String msg) {
    }

    @Override
    public void onDownloadFinish(String url, String filePath) {
    }

    @Override
    public void onDownloadStateChange(String url, boolean downloading) {
    }

    @Override
    public void onFinish(boolean allSuccess) {
    }

    @Override
    public void onNetworkLimit(int netType, DownloadRequest request, NetworkLimitCallback callback) {
    }

    public String getAvailableSpace() {
        return Formatter.formatFileSize(DaiEnvironment.getInstance().getContext(), Environment.getDataDirectory().getUsableSpace());
    }
}
