// Stand-in for the wireless util library's StringUtil (outside code that nobody holds): text checks.
package com.taobao.wireless.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
