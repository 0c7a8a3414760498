// Stand-in for the Alipay cashier's logger (com.alipay.android.msp.utils, outside code that can't be had): lines go
// to android.util.Log.
package com.alipay.android.msp.utils;

import android.util.Log;

public class LogUtil {

    public static void record(int level, String tag, String where, String message) {
        Log.d(tag, where + ": " + message);
    }

    public static void printLog(String tag, String message, int level) {
        Log.d(tag, message);
    }

    public static void printExceptionStackTrace(Throwable e) {
        Log.w("msp", e);
    }
}
