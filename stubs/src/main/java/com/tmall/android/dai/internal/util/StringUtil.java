// Stand-in for the on-device AI SDK's string helper (com.tmall.android.dai.internal.util).
package com.tmall.android.dai.internal.util;

public class StringUtil {

    /** At most max characters, the cut marked with "...". */
    public static String abbreviate(String text, int max) {
        if (text == null || text.length() <= max) {
            return text;
        }
        return text.substring(0, Math.max(0, max - 3)) + "...";
    }

    public static String makeSafe(String text) {
        return text == null ? "" : text;
    }

    public static String replace(String text, String target, String replacement) {
        if (text == null || target == null || target.isEmpty()) {
            return text;
        }
        return text.replace(target, replacement);
    }
}
