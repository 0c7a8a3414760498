// Stand-in for the downloader SDK's download task (com.taobao.downloader.manager.task): the file to fetch (its item) and its request's settings,
// where it is kept, how the fetch ended, and whether a request in the foreground waits for it.
package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.Item;
import com.taobao.downloader.request.Param;

public class DownloadTask {
    public Item item;
    public Param param;
    public String storeDir;
    public String storeFilePath;
    public boolean success;
    public int errorCode;
    public String errorMsg;
    public boolean foreground;
}
