// Stand-in for the Weex log helper (com.taobao.weex.utils): writes to android.util.Log.
package com.taobao.weex.utils;

import android.util.Log;

public class WXLogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String msg, Throwable t) {
        Log.e("weex", String.valueOf(msg), t);
    }

    public static String getStackTrace(Throwable e) {
        return Log.getStackTraceString(e);
    }

    public static void d(String msg) {
        Log.d("weex", String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("weex", String.valueOf(msg));
    }
}
