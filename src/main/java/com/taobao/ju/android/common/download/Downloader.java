package com.taobao.ju.android.common.download;

public interface Downloader {

    void download(String url, String localFilePath);

    long getMinSpace();

    void setMinSpace(long minSpace);

    void setListener(OnDownloaderListener listener);

    void cancelDownload();

    interface OnDownloaderListener {
        void onDownloadProgress(int progress);

        void onDownloadError(int errorCode, String errorStr);

        void onDownloadFinsh(String downloadPath);

        Object onDecompression(String downloadPath);

        void onDecompressionSuccess(Object result);
    }
}
