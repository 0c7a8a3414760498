// Stand-in for the Tmall UI kit's logger (com.tmall.wireless.mui.log): debug logging is off in this app; lines go to
// android.util.Log.
package com.tmall.wireless.mui.log;

import android.util.Log;

public class Logger {
    public static void Logv(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void Logd(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static boolean getLogStatus() {
        return false;
    }
}
