// Stand-in for the flash-sale SDK's string helper (com.taobao.sdk.seckill.utils.StringUtil), which no part holds.
package com.taobao.sdk.seckill.utils;

public class StringUtil {

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }
}
