/*
 * Concatenates the string forms of its arguments with no separator. No arguments give an empty
 * string, and a null element appends "null".
 */
package com.tmall.abtest.util;

public class AbStringUtil {
    public static String join(Object... arrs) {
        if (arrs == null || arrs.length <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(32);
        for (Object obj : arrs) {
            builder.append(obj);
        }
        return builder.toString();
    }
}
