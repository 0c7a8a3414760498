// Stand-in for the photo picker's download callback (com.taobao.android.pissarro.adaptive.download, not in the tree).
package com.taobao.android.pissarro.adaptive.download;

public interface DownloadListener {
    void onDownloadFinish(String url, String filePath);

    void onDownloadError(String url, String message);
}
