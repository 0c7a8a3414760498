// Stand-in for Phenix's log (com.taobao.phenix, a patched name): lines at or above the minimum level go to android.util.Log.
package com.taobao.phenix.c;

import android.util.Log;

public class c {
    private static int minLevel = Log.DEBUG;

    public static void setFormatLog(Object formatLog) {
    }

    public static void setMinLevel(int level) {
        minLevel = level;
    }

    public static void d(String tag, String format, Object... args) {
        log(Log.DEBUG, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        log(Log.INFO, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        log(Log.ERROR, tag, format, args);
    }

    private static void log(int level, String tag, String format, Object... args) {
        if (level >= minLevel) {
            Log.println(level, "Phenix." + tag, format + " " + java.util.Arrays.toString(args));
        }
    }
}
