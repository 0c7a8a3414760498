// Stand-in for the downloader SDK's DownloadRequest: one url and where to store it.
package com.taobao.downloader.request;

public class DownloadRequest {

    public final String url;
    public final Param downloadParam = new Param();

    public DownloadRequest(String url) {
        this.url = url;
    }
}
