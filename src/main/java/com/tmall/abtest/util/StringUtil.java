/*
 * Concatenates the string form of each argument with no separator.
 */
package com.tmall.abtest.util;

public class StringUtil {

    /**
     * Null elements appear as "null", e.g. join("a", 3, null) gives "a3null"; a null or empty
     * array gives "".
     */
    public static String join(Object... params) {
        if (params != null && params.length > 0) {
            final StringBuilder builder = new StringBuilder(32);
            for (Object obj : params) {
                builder.append(obj);
            }
            return builder.toString();
        }

        return "";
    }

}
