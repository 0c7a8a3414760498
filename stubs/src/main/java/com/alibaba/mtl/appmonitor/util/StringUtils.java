// Stand-in for the monitor SDK's string helper (com.alibaba.mtl.appmonitor.util).
package com.alibaba.mtl.appmonitor.util;

public class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
