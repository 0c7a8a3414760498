/*
 * Parses a string to a long, accepting decimal or 0x-prefixed hexadecimal. It returns a default, 0
 * for the one-argument form, when the string is empty or cannot be parsed.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.TextUtils;

public class StringToLong {
    public static long string2long(String str) {
        return string2long(str, 0);
    }

    public static long string2long(String str, long j) {
        long j2 = j;
        if (!TextUtils.isEmpty(str)) {
            try {
                // The prefix check ignores case, so 0X1F and 0x1f both give 31. A bare 0x leaves
                // an empty string that fails to parse and yields the default, as does any value
                // outside the long range.
                if (str.toLowerCase().startsWith("0x")) {
                    j2 = Long.parseLong(str.substring(2), 16);
                } else {
                    j2 = Long.parseLong(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return j2;
    }
}
