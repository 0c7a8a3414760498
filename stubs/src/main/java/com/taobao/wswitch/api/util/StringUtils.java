// Stand-in for the switch config's string helper.
package com.taobao.wswitch.api.util;

public class StringUtils {
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
