/*
 * Splits long messages into fixed-size Android log lines so that no content line is longer than
 * 100 characters, and wraps them in begin and end marker lines. Messages of 100 characters or
 * fewer are written as a single line. The d, e, i and v methods and the debug and error aliases
 * each pick a priority and all pass through printChunked.
 */
package com.tmall.wireless.module.search.xutils;

import android.util.Log;

import java.util.Arrays;

public class ChunkedLog {
    public static final String LINE_SPLITER_BEGIN = ">>>=================================================================";
    public static final String LINE_SPLITER_END = "<<<=================================================================";
    /**
     * 每行最长度
     */
    public static final int MAX_LINE_WORDS_COUNT = 100;

    public static int d(String tag, String content) {
        return printChunked(Log.DEBUG, tag, content);
    }

    public static int e(String tag, String content) {
        return printChunked(Log.ERROR, tag, content);
    }

    public static int i(String tag, String content) {
        return printChunked(Log.INFO, tag, content);
    }

    public static int v(String tag, String content) {
        return printChunked(Log.VERBOSE, tag, content);
    }

    /**
     * Returns the sum of the Log.println results for the content lines only, because the two
     * marker lines are not added to res. If an exception occurs, it writes an ERROR line with the
     * message and returns whatever total it had reached.
     */
    private static int printChunked(int priority, String tag, String content) {
        int res = 0;
        // A null message is logged as an empty line instead of failing.
        if (null == content) {
            content = "";
        }
        try {
            // For example, a 250-character message produces the begin marker, pieces of 100, 100
            // and 50 characters, and then the end marker.
            if (content.length() <= MAX_LINE_WORDS_COUNT) {
                res += Log.println(priority, tag, content);
            } else {
                char[] orgChars = new String(content).toCharArray();
                Log.println(priority, tag, LINE_SPLITER_BEGIN);
                int remaining = orgChars.length, lpos = 0;
                while (lpos < orgChars.length) {
                    // Each piece takes the full 100 characters until fewer remain, and the last
                    // piece takes the remainder.
                    int len = (remaining > MAX_LINE_WORDS_COUNT) ? MAX_LINE_WORDS_COUNT : remaining;
                    res += Log.println(priority, tag, String.copyValueOf(Arrays.copyOfRange(orgChars, lpos, lpos + len)));
                    lpos += len;
                    remaining -= len;
                }
                Log.println(priority, tag, LINE_SPLITER_END);
            }
        } catch (Exception e) {
            Log.println(Log.ERROR, tag, "error:" + e.getMessage());
        }
        return res;
    }

    public static int debug(String tag, String content) {
        return d(tag, content);
    }

    public static int error(String tag, String content) {
        return e(tag, content);
    }
}
