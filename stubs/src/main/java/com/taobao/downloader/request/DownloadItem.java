// Stand-in for the download manager's item (com.taobao.downloader.request.DownloadItem, not in any part): one file of a
// request.
package com.taobao.downloader.request;

public class DownloadItem {
    public String url;
    public String name;
}
