// Stand-in for the downloader SDK's log (com.taobao.downloader.util.Log): lines go to android.util.Log.
package com.taobao.downloader.util;

public class Log {

    public static void debug(String tag, String msg) {
        android.util.Log.d("Downloader." + tag, msg);
    }

    public static void error(String tag, String msg) {
        android.util.Log.e("Downloader." + tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        android.util.Log.e("Downloader." + tag, msg, e);
    }
}
