// Stand-in for the downloader's content watcher (com.taobao.downloader.download.http, not in any part): the owner that
// its content observer tells of each change. It counts the changes.
package com.taobao.downloader.download.http;

public class ContentWatcher {
    int changes;

    void onContentChanged() {
        changes++;
    }
}
