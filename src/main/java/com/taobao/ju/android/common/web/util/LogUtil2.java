/*
 * Logging helpers in which only the error overloads reach android.util.Log; the info, debug and
 * warning bodies are empty and drop their messages. The tag-less overloads forward to their tagged
 * forms with the fixed tag "common.util.LogUtil".
 */
package com.taobao.ju.android.common.web.util;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil2 {
    public static final boolean DEBUG = false;

    public static void i(String msg) {
        i("common.util.LogUtil", msg);
    }

    public static void i(String tag, String msg) {
    }

    /**
     * Performs no formatting and discards both message and arguments.
     */
    public static void i(String msg, Object... args) {
    }

    public static void d(String msg) {
        d("common.util.LogUtil", msg);
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String msg) {
        w("common.util.LogUtil", msg);
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String msg, Throwable throwable) {
        e("common.util.LogUtil", msg, throwable);
    }

    /**
     * Passing the Throwable lets Log.e record its stack trace with the message.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(tag, msg, throwable);
    }

}
