// Stand-in for the detail SDK's AppDownloadManager (outside code that nobody holds): the channel id and environment that the detail config hands it.
package com.taobao.wireless.detail;

public class AppDownloadManager {
    public static String ttid;
    public static String env;
}
