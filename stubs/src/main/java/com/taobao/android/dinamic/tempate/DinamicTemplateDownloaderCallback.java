// Stand-in for the Dinamic template engine (a renderer, not in the tree): no template is ever fetched or rendered, so the order kit falls back to its native cell holders.
package com.taobao.android.dinamic.tempate;

public interface DinamicTemplateDownloaderCallback {
    void onDownloadFinish(c result);
}
