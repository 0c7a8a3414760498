// Stand-in for the flash-sale SDK's StringUtils2 (outside code that nobody holds): the string check that its callers use.
package com.taobao.sdk.seckill.error;

public class StringUtils2 {
    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }
}
