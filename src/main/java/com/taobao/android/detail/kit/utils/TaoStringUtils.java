/*
 * Count, duration and number-parsing helpers with the same arithmetic as StringUtils, without the
 * String-taking quantity overloads or long parsing.
 */
package com.taobao.android.detail.kit.utils;

public class TaoStringUtils {

    /**
     * Hours keep counting past 24: 90000 seconds gives "25:00:00".
     */
    public static String formatTimeHHmmss(long seconds) {
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = (seconds % 3600) % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Only the tenths of the leftover milliseconds are shown, truncated: 1999 gives "00:00:01.9".
     */
    public static String formatTimeHHmmssms(long millis) {
        long hour = millis / (1000 * 3600);
        long minute = (millis % (1000 * 3600)) / (1000 * 60);
        long second = ((millis % (1000 * 3600)) % (1000 * 60)) / (1000);
        long ms = ((millis % (1000 * 3600)) % (1000 * 60)) % (1000) / 100;
        return String.format("%02d:%02d:%02d.%01d", hour, minute, second, ms);
    }

    /**
     * Fractions are truncated, not rounded: 19999 gives "1.9万", and 10000000 switches to whole
     * units as "1000万". Values from 100000000 up use "亿" with one digit, so 250000000 gives
     * "2.5亿".
     */
    public static String formatQuantity2(int quantity) {
        String result = "";
        if (quantity > 0) {
            if (quantity < 10000) {
                result = String.valueOf(quantity);
            } else if (quantity < 10000000) {
                result = quantity / 10000 + "." + quantity % 10000 / 1000 + "万";
            } else if (quantity < 100000000) {
                result = quantity / 10000 + "万";
            } else {
                result = quantity / 100000000 + "." + quantity % 100000000 / 10000000 + "亿";
            }
        } else {
            result = "0";
        }
        return result;
    }

    /**
     * Clamps negatives to 0 before capping at "999+", so -5 shows "0" and 1000 shows "999+".
     */
    public static String formatQuantity3(int quantity) {
        String result = "";
        if (quantity < 0) {
            quantity = 0;
        }
        if (quantity > 999) {
            result = "999+";
        } else {
            result = String.valueOf(quantity);
        }
        return result;
    }

    /**
     * Any parse failure, including null input, yields 0; the radix and float variants below follow
     * the same rule.
     */
    public static int parseInt(String str) {
        int value = 0;
        try {
            value = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return value;
    }

    public static int parseInt(String str, int radix) {
        int value = 0;
        try {
            value = Integer.parseInt(str, radix);
        } catch (Exception e) {
        }
        return value;
    }

    public static float parseFloat(String str) {
        float value = 0;
        try {
            value = Float.parseFloat(str);
        } catch (Exception e) {
        }
        return value;
    }

}
