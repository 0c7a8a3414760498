// Stand-in for the photo picker's download port (com.taobao.android.pissarro.adaptive.download, not in the tree),
// which the app fills with its downloader.
package com.taobao.android.pissarro.adaptive.download;

import java.io.File;

public interface Downloader {
    void download(DownloadTask task, DownloadListener listener);

    File getCacheFile(DownloadTask task);
}
