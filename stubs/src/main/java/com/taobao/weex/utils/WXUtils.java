// Stand-in for the Weex SDK's value helpers (com.taobao.weex.utils): called members only.
package com.taobao.weex.utils;

public class WXUtils {
    /** The value as a float: a number as it is, text parsed; NaN when it is none. */
    public static float getFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.parseFloat(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return Float.NaN;
        }
    }
}
