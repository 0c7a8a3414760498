package com.tmall.oreo.util;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log that put "*Oreo* " in front of every tag, so "Cache" is
 * logged under "*Oreo* Cache". The varargs params aren't formatted into the message, which is
 * logged as given.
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

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void i(String tag, String message) {
        info(tag, message);
    }

    public static void w(String tag, String message) {
        warn(tag, message);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }

    /**
     * Only this overload passes a Throwable to Log.e so its stack trace gets logged; the
     * error(tag, message, params...) form takes a Throwable only as a vararg.
     */
    public static void e(String tag, String message, Throwable t) {
        Log.e("*Oreo* " + tag, message, t);
    }
}
