/*
 * Parses decimal text, or hex text with a 0x prefix, into a long, falling back to a default.
 */
package com.tmall.wireless.module.search.xutils;

import android.text.TextUtils;

public class TMSearchNumberUtil {

    public static long string2long(String string) {
        return string2long(string, 0);
    }

    public static long string2long(String string, long def) {
        long id = def;
        if (!TextUtils.isEmpty(string)) {
            try {
                // The check ignores case, so "0x1F" and "0X1f" both parse as hex 31; a sign before
                // the prefix, as in "-0x1F", goes to decimal parsing and fails.
                if (string.toLowerCase().startsWith("0x")) {
                    id = Long.parseLong(string.substring(2), 16);
                } else {
                    id = Long.parseLong(string);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return id;
    }
}
