// Stand-in for the download manager's request (com.taobao.downloader.request.DownloadRequest2, not in any part): the
// items of one request.
package com.taobao.downloader.request;

import java.util.List;

public class DownloadRequest2 {
    public List<DownloadItem> downloadList;
}
