/*
 * Static logging gate under the "WatchmemLogger" tag, with each message written as "name:message".
 * Info, debug, warning and stack traces print only after setDebug(true); errors sent through e
 * always print.
 */
package com.ali.watchmem.log;

import android.util.Log;

public class Logger {
    private static boolean enabled = false;

    private Logger() {}

    public static boolean isDebug() {
        return Logger.enabled;
    }

    public static void setDebug(boolean isDebug) {
        Logger.enabled = isDebug;
    }

    public static void i(String logger, String message) {
        if (enabled) {
            Log.i("WatchmemLogger", logger + ":" + message);
        }
    }

    public static void d(String logger, String message) {
        if (enabled) {
            Log.d("WatchmemLogger", logger + ":" + message);
        }
    }

    /**
     * Not gated by the debug flag, unlike the other methods.
     */
    public static void e(String logger, String message) {
        Log.e("WatchmemLogger", logger + ":" + message);
    }

    public static void w(String logger, String message) {
        if (enabled) {
            Log.w("WatchmemLogger", logger + ":" + message);
        }
    }

    public static void throwable(Throwable throwable) {
        if (enabled) {
            throwable.printStackTrace();
        }
    }
}
