/*
 * Routes each level method, given one message or several joined ones, to a single routine that
 * passes along that method's level constant and cuts the message into substrings of at most 1000
 * characters, stopping early on null or empty text.
 */
package com.tmall.wireless.common.util.log;

import android.text.TextUtils;

import com.tmall.wireless.common.util.string.TMTextUtil;

public class TMLog {
    private static final int LEVEL_VERBOSE = 3;
    private static final int LEVEL_DEBUG = 0;
    private static final int LEVEL_INFO = 2;
    private static final int LEVEL_WARN = 4;
    private static final int LEVEL_ERROR = 1;

    public static void d(String tag, String message) {
        logLargeData(tag, message, LEVEL_DEBUG);
    }

    public static void e(String tag, String message) {
        logLargeData(tag, message, LEVEL_ERROR);
    }

    public static void i(String tag, String message) {
        logLargeData(tag, message, LEVEL_INFO);
    }

    public static void v(String tag, String message) {
        logLargeData(tag, message, LEVEL_VERBOSE);
    }

    public static void w(String tag, String message) {
        logLargeData(tag, message, LEVEL_WARN);
    }

    /**
     * A call with a single string resolves to the non-varargs overload, since Java prefers it; the
     * joined text then goes through the same empty check and slicing.
     */
    public static void d(String tag, String... messages) {
        d(tag, TMTextUtil.join(messages));
    }

    public static void e(String tag, String... messages) {
        e(tag, TMTextUtil.join(messages));
    }

    public static void i(String tag, String... messages) {
        i(tag, TMTextUtil.join(messages));
    }

    public static void v(String tag, String... messages) {
        v(tag, TMTextUtil.join(messages));
    }

    public static void w(String tag, String... messages) {
        w(tag, TMTextUtil.join(messages));
    }

    /**
     * Splits a very long message into chunks of at most 1000 characters.
     */
    private static void logLargeData(String tag, String veryLongString, final int level) {
        // TextUtils.isEmpty is true for null as well as length zero.
        if (TextUtils.isEmpty(veryLongString)) {
            return;
        }

        // the max size of log once is 1000
        final int maxLogSize = 1000;
        try {
            // The inclusive bound gives length/1000 + 1 passes: 2500 characters give slices
            // [0,1000), [1000,2000), [2000,2500), while exactly 2000 characters leave a last empty
            // slice [2000,2000).
            for (int i = 0; i <= veryLongString.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                // Clamping keeps the final slice inside the string so substring does not throw.
                end = end > veryLongString.length() ? veryLongString.length() : end;
                String data = veryLongString.substring(start, end);
            }
        } catch (Throwable e) {
        }
    }

}
