// Stand-in for the downloader's status tracker (com.taobao.downloader.download.observer, not in any part): the owner
// that its observer asks to query the download status again. It counts the queries.
package com.taobao.downloader.download.observer;

public class DownloadStatusTracker {
    int queries;

    void queryDownloadStatus() {
        queries++;
    }
}
