package com.tmall.oreo.util;

import android.util.Log;

/**
 * Every tag gets the "*Oreo* " prefix, so all output from this SDK can be filtered by that prefix.
 */
public class OreoLog {
    public static void debug(String tag, String message, Object... params) {
        Log.d("*Oreo* " + tag, message);
    }

    public static void info(String tag, String message, Object... params) {
        Log.i("*Oreo* " + tag, message);
    }

    public static void warn(String tag, String message, Object... params) {
        Log.w("*Oreo* " + tag, message);
    }

    public static void error(String tag, String message, Object... params) {
        Log.e("*Oreo* " + tag, message);
    }

    public static void d(String tag, String message, Object... params) {
        debug(tag, message, params);
    }

    public static void i(String tag, String message, Object... params) {
        info(tag, message, params);
    }

    public static void w(String tag, String message, Object... params) {
        warn(tag, message, params);
    }

    public static void e(String tag, String message, Object... params) {
        error(tag, message, params);
    }
}
