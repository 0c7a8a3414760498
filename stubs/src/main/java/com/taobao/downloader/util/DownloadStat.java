// Stand-in for the downloader SDK's statistics record (com.taobao.downloader.util.DownloadStat): what one download
// measured, handed to the monitor.
package com.taobao.downloader.util;

import java.net.URL;

public class DownloadStat {
    public URL url;
    public long size;
    public long traffic;
    public long connectTime;
    public long downloadTime;
    public double downloadSpeed;
    public boolean success;
    public boolean retry;
    public boolean range;
    public String error_code;
    public String error_msg;
    public String biz;
}
