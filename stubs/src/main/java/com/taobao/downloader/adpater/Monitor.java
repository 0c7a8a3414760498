// Stand-in for the downloader SDK's statistics adapter type com.taobao.downloader.adpater.Monitor: statistics are not
// rebuilt, so no monitor is set; the SDK's calls, when one is.
package com.taobao.downloader.adpater;

import com.taobao.downloader.util.DownloadStat;

public interface Monitor {
    void monitorSuccess(String module, String point, String arg);

    void monitorFail(String module, String point, String arg, String errorCode, String errorMsg);

    void stat(DownloadStat stat);
}
