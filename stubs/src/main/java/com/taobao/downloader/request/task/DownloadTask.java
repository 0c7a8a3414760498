// Stand-in for the downloader's task (com.taobao.downloader.request.task.DownloadTask, not in any part): whether a
// request in the foreground waits for it.
package com.taobao.downloader.request.task;

public class DownloadTask {
    public boolean foreground;
}
