/*
 * Logging facade in which debug, info and warn do nothing. Only error writes to the Android error
 * log, under the prefixed tag.
 */
package com.tmall.abtest.util;

import android.util.Log;

public class AbLog {

    static String PRE_FIX = "*AB* ";

    public static void debug(String tag, String content, Object... objs) {
        // no op
    }

    public static void info(String tag, String content, Object... objs) {
        // no op
    }

    public static void warn(String tag, String content, Object... objs) {
        // no op
    }

    /**
     * Only tag and content reach Log.e; the varargs are not passed on.
     */
    public static void error(String tag, String content, Object... objs) {
        Log.e((PRE_FIX + tag), content);
    }
}
