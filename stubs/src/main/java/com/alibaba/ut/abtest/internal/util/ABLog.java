// Stand-in for the UT A/B SDK's log (com.alibaba.ut.abtest.internal.util.ABLog): lines go to android.util.Log; the
// "report" forms have no A/B server to report to.
package com.alibaba.ut.abtest.internal.util;

import android.util.Log;

public class ABLog {
    private static final String TAG = "UTABTest.";

    public static boolean isLogDebugEnable() {
        return Log.isLoggable("UTABTest", Log.DEBUG);
    }

    public static void logD(String tag, String message) {
        Log.d(TAG + tag, message);
    }

    public static void logDAndReport(String tag, String message) {
        logD(tag, message);
    }

    public static void logConfigAndReport(String tag, String message) {
        logD(tag, message);
    }

    public static void logWAndReport(String tag, String message) {
        Log.w(TAG + tag, message);
    }

    public static void logE(String tag, String message, Throwable e) {
        Log.e(TAG + tag, message, e);
    }

    public static void logEAndReport(String tag, String message) {
        Log.e(TAG + tag, message);
    }
}
