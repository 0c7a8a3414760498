/*
 * Converts strings to long, int or double, falling back to a default (0 in the one-argument forms)
 * when the text is null, blank or unparseable, and logging each parse failure through JuLog.
 * convertToInt builds on parseInt but returns -1 for null or "" input.
 */
package com.taobao.ju.android.sdk.utils;

public class NumberUtil {

    public static final String TAG = NumberUtil.class.getName();

    public static long parseLong(final String id, final long defaultVal) {
        long ret = defaultVal;
        // StringUtil.isEmpty trims, so "  " returns the default without parsing. Non-blank text
        // with surrounding spaces, e.g. " 5", still reaches Long.parseLong, which rejects it, so
        // the result is the default.
        if (!StringUtil.isEmpty(id)) {
            try {
                ret = Long.parseLong(id);
            } catch (final NumberFormatException nfe) {
                ret = defaultVal;
                JuLog.e(TAG, nfe);

            }
        }
        return ret;
    }

    public static long parseLong(final String id) {
        return parseLong(id, 0);
    }

    public static int parseInt(final String id, final int defaultVal) {
        int ret = defaultVal;
        if (!StringUtil.isEmpty(id)) {
            try {
                ret = Integer.parseInt(id);
            } catch (final NumberFormatException nfe) {
                ret = defaultVal;
                JuLog.e(TAG, nfe);

            }
        }
        return ret;
    }

    public static int parseInt(final String id) {
        return parseInt(id, 0);
    }

    /**
     * Only null and "" give -1. Blank or non-numeric text goes through parseInt and yields its
     * default 0, e.g. "abc" -> 0.
     */
    public static int convertToInt(String paramString) {
        int rtn = -1;
        if (paramString == null || "".equals(paramString)) {
            return -1;
        }
        try {
            rtn = NumberUtil.parseInt(paramString);
        } catch (Exception localException) {
            JuLog.e(TAG, localException);
        }
        return rtn;
    }

    public static double parseDouble(String in, double defaultRet) {
        Double ret = defaultRet;
        if (!StringUtil.isEmpty(in)) {
            try {
                // Double.parseDouble ignores leading and trailing whitespace, unlike the integer
                // parsers above, so " 1.5" parses to 1.5.
                ret = Double.parseDouble(in);
            } catch (NumberFormatException e) {
                ret = defaultRet;
                JuLog.e(TAG, e);
            }
        }

        return ret;
    }

    public static double parseDouble(String in) {
        return parseDouble(in, 0D);
    }

}
