// Stand-in for the crash reporter's (motu tbrest) string helper.
package com.alibaba.motu.tbrest.utils;

public class StringUtils {
    public static boolean isNotBlank(String s) {
        return s != null && s.trim().length() > 0;
    }
}
