// Stand-in for the UGC module's logger (com.taobao.ugc.log, not in the tree): to the platform log.
package com.taobao.ugc.log;

import android.util.Log;

public class AppLogger {
    private static final String TAG = "UGC";

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
