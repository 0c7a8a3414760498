/*
 * Parses strings into long, int and double values with a fallback: blank or unparsable input gives
 * the default, and parse errors are logged instead of thrown. The single-argument forms default to
 * zero, while convertToInt returns -1 for null or empty text.
 */
package com.taobao.ju.android.sdk.util;

public class NumberParser {
    public static final String TAG = NumberParser.class.getName();

    public static long parseLong(String num, long dfValue) {
        long retValue = dfValue;
        // The blank check trims the text but Long.parseLong does not, so " 12 " yields dfValue.
        if (!StringUtil.isEmpty(num)) {
            try {
                retValue = Long.parseLong(num);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, e);
            }
        }

        return retValue;
    }

    public static long parseLong(String num) {
        return parseLong(num, 0);
    }

    public static int parseInt(String num, int dfValue) {
        int retValue = dfValue;
        if (!StringUtil.isEmpty(num)) {
            try {
                retValue = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, e);
            }
        }

        return retValue;
    }

    public static int parseInt(String num) {
        return parseInt(num, 0);
    }

    public static int convertToInt(String str) {
        // Null or "" gives -1, while blank or unparsable text goes through parseInt and gives 0,
        // e.g. "abc" returns 0.
        int retValue = -1;
        if (str == null || "".equals(str)) {
            return retValue;
        }

        try {
            retValue = parseInt(str);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        return retValue;
    }

    public static double parseDouble(String num, double d) {
        // Double.parseDouble trims whitespace itself, so unlike the integer parsers " 2.5 " parses
        // to 2.5.
        Double retValue = d;
        if (!StringUtil.isEmpty(num)) {
            try {
                retValue = Double.valueOf(Double.parseDouble(num));
            } catch (NumberFormatException e) {
                LogUtil.e(TAG, e);
            }
        }
        return retValue;
    }

    public static double parseDouble(String num) {
        return parseDouble(num, 0);
    }
}
