// Stand-in for the on-device AI SDK's log (com.tmall.android.dai.internal.util): to android.util.Log; "report" lines are logged the same way.
package com.tmall.android.dai.internal.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "DAI";
    private static volatile boolean realtimeDebug;

    public static boolean isLogDebugEnable() {
        return realtimeDebug || Log.isLoggable(TAG, Log.DEBUG);
    }

    public static void enableRealtimeDebug(String id) {
        realtimeDebug = id != null;
    }

    public static void logD(String tag, String msg) {
        Log.d(TAG, tag + ": " + msg);
    }

    public static void logI(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void logW(String tag, String msg) {
        Log.w(TAG, tag + ": " + msg);
    }

    public static void logW(String tag, String msg, Throwable t) {
        Log.w(TAG, tag + ": " + msg, t);
    }

    public static void logE(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    public static void logE(String tag, String msg, Throwable t) {
        Log.e(TAG, tag + ": " + msg, t);
    }

    public static void logDAndReport(String tag, String msg) {
        logD(tag, msg);
    }

    public static void logWAndReport(String tag, String msg) {
        logW(tag, msg);
    }

    public static void logEAndReport(String tag, String msg, Throwable t) {
        logE(tag, msg, t);
    }

    public static void logModelAndReport(String modelName, String msg) {
        logD("model " + modelName, msg);
    }

    public static void logModelAndReport(String modelName, String msg, Throwable t) {
        logE("model " + modelName, msg, t);
    }

    public static void logConfigAndReport(String msg) {
        logD("config", msg);
    }

    public static void logNativeAndReport(String tag, String level, String msg) {
        logD(tag, level + ": " + msg);
    }
}
