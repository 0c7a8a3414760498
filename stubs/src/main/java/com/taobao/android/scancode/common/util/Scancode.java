// Stand-in for the scan SDK's code helpers.
package com.taobao.android.scancode.common.util;

public class Scancode {

    /** A drug supervision code: 20 digits, beginning with 8. */
    public static boolean isMedicneCode(String code) {
        return code != null && code.length() == 20 && code.startsWith("8") && code.matches("\\d+");
    }
}
