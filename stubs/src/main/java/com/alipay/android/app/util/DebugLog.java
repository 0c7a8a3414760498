// Stand-in for the Alipay cashier's debug logger (outside code that can't be had): lines go to android.util.Log.
package com.alipay.android.app.util;

import android.util.Log;

public class DebugLog {

    public static void w(String message) {
        Log.w("msp", message);
    }

    public static void printExceptionStackTrace(Throwable e) {
        Log.w("msp", e);
    }
}
