// Stand-in for the crash reporter's (motu) log: hands each line on to android.util.Log.
package com.alibaba.motu.crashreporter.log;

import android.util.Log;

public class Logger2 {
    private static final String TAG = "MotuCrashReporter";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
