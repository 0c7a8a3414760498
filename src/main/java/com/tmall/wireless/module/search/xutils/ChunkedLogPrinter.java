/*
 * Writes a message to the Android log at a given priority; messages over 100 characters are cut
 * into 100-character lines framed by a begin and an end marker line. The return value is the byte
 * count Log.println reports for the message lines only, so the marker lines are not counted.
 */
package com.tmall.wireless.module.search.xutils;

import android.util.Log;

import java.util.Arrays;

public class ChunkedLogPrinter {
    public static final int MAX_LINE_WORDS_COUNT = 100;

    public static final String LINE_SPLITER_BEGIN = ">>>=================================================================";
    public static final String LINE_SPLITER_END   = "<<<=================================================================";

    public static int v(String tag, String msg) {
        return printChunked(Log.VERBOSE, tag, msg);
    }

    public static int d(String tag, String msg) {
        return printChunked(Log.INFO, tag, msg);
    }

    public static int i(String tag, String msg) {
        return printChunked(Log.INFO, tag, msg);
    }

    public static int e(String tag, String msg) {
        return printChunked(Log.ERROR, tag, msg);
    }

    /**
     * A null message becomes empty and is logged as one empty line. Example: 250 characters are
     * written as characters 0-99, 100-199 and 200-249 between the two markers.
     */
    private static int printChunked(int priority, String tag, String msg) {
        int lWriten = 0;
        if(msg == null) {
            msg = "";
        }

        try {
            if (msg.length() <= MAX_LINE_WORDS_COUNT) {
                lWriten = Log.println(priority, tag, msg);
            } else {
                String cache = new String(msg);
                char[] chars = cache.toCharArray();

                Log.println(priority, tag, LINE_SPLITER_BEGIN);

                int leftWordCount = chars.length;
                for (int i = 0; i < chars.length; ) {
                    // Each chunk takes 100 characters unless fewer remain; leftWordCount tracks
                    // how many are still unwritten so the last chunk ends at the array's end.
                    int len = 100;
                    if (leftWordCount <= MAX_LINE_WORDS_COUNT) {
                        len = leftWordCount;
                    }

                    lWriten += Log.println(priority, tag,
                            String.copyValueOf(Arrays.copyOfRange(chars, i, i + len)));

                    i += len;
                    leftWordCount -= len;
                }

                Log.println(priority, tag, LINE_SPLITER_END);
            }
        } catch (Exception e) {
            Log.println(Log.ERROR, tag, "error:" + e.getMessage());
        }

        return lWriten;
    }
}
