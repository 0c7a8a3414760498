// Stand-in for the Alipay cashier's logger (outside code that can't be had): lines go to android.util.Log.
package com.alipay.android.app.util;

import android.util.Log;

public class LogUtils {

    public static void record(int level, String tag, String where, String message) {
        Log.d(tag, where + ": " + message);
    }

    public static void printExceptionStackTrace(Throwable e) {
        Log.w("msp", e);
    }
}
