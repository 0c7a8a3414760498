package com.alibaba.motu.crashreporter;

import android.util.Log;

/**
 * MotuCrashSDK logger util
 */
public class CrashLogger {
    public static final String TAG = "MotuCrashSDK";

    // debug, warn and info output is switched off
    static public void d(String message) {
    }

    static public void w(String message, Throwable t) {
    }

    static public void i(String message) {
    }

    /**
     * Only errors reach logcat, under TAG. The two-argument form adds the throwable's stack trace.
     */
    static public void e(String message) {
        Log.e(TAG, message);
    }

    static public void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }
}
