/*
 * Parses decimal text, or hexadecimal text with a "0x" prefix, into a long. It returns the default
 * for null, empty or unparsable input.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.TextUtils;

public class NumberParser {

    public static long string2long(String text) {
        return string2long(text, 0);
    }

    public static long string2long(String text, long defVal) {
        long value = defVal;
        if (!TextUtils.isEmpty(text)) {
            try {
                String tmp = text.toLowerCase();
                // The prefix check ignores case, so "0X1f" gives 31. A value outside the long
                // range, such as "0xffffffffffffffff", throws inside parseLong and yields defVal.
                if (tmp.startsWith("0x")) {
                    value = Long.parseLong(text.substring(2), 16);
                } else {
                    value = Long.parseLong(text);
                }
            } catch (Exception e) {
                e.printStackTrace();
                value = defVal;
            }
        }
        return value;
    }
}
