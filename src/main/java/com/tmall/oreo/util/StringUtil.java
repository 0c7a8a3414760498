package com.tmall.oreo.util;

import android.text.TextUtils;

/**
 * String helpers: an emptiness check through TextUtils and a concatenation helper used to build
 * log and metric texts.
 */
public class StringUtil {
    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * Appends each argument's string form with no separator: ("a","||","diskHit") gives
     * "a||diskHit", a null element becomes "null", and no arguments give "".
     */
    public static String join(Object... args) {
        String result = "";
        if (args != null && args.length > 0) {
            StringBuilder builder = new StringBuilder(32);
            for (Object obj : args) {
                builder.append(obj);
            }
            result = builder.toString();
        }
        return result;
    }
}
