/*
 * Static helpers that turn counts and durations into short display strings and parse numbers
 * leniently. The String overloads of the quantity formatters run their input through parseInt, so
 * text that fails to parse is shown as if it were zero. Every parse helper returns zero instead of
 * throwing.
 */
package com.taobao.android.detail.kit.utils;

public class StringUtils {

    /**
     * Splits whole seconds into hours, minutes and seconds without wrapping hours at 24: 3725
     * gives "01:02:05".
     */
    public static String formatTimeHHmmss(long seconds) {
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = (seconds % 3600) % 60;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Works like formatTimeHHmmss but from milliseconds, and adds only the tenths digit of the
     * leftover milliseconds: 3725450 gives "01:02:05.4".
     */
    public static String formatTimeHHmmssms(long millis) {
        long hour = millis / (1000 * 3600);
        long minute = (millis % (1000 * 3600)) / (1000 * 60);
        long second = ((millis % (1000 * 3600)) % (1000 * 60)) / (1000);
        long ms = ((millis % (1000 * 3600)) % (1000 * 60)) % (1000) / 100;
        return String.format("%02d:%02d:%02d.%01d", hour, minute, second, ms);
    }

    public static String formatQuantity2(String quantityStr) {
        int quantity = parseInt(quantityStr);
        return formatQuantity2(quantity);
    }

    /**
     * Shortens large counts with a truncated one-digit fraction: 12345 gives "1.2万", 12345678
     * gives "1234万" and 150000000 gives "1.5亿"; zero and negatives give "0".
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

    public static String formatQuantity3(String quantityStr) {
        int quantity = parseInt(quantityStr);
        return formatQuantity3(quantity);
    }

    /**
     * Negative counts show as "0", and anything above 999 is capped to "999+".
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
     * Returns 0 for null, non-numeric or out-of-range input, so a result of 0 cannot be told apart
     * from a real "0".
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

    /**
     * The long and float parsers follow the same zero-on-failure rule as parseInt.
     */
    public static long parseLong(String str) {
        long value = 0;
        try {
            value = Long.parseLong(str);
        } catch (Exception e) {
        }
        return value;
    }

    public static long parseLong(String str, int radix) {
        long value = 0;
        try {
            value = Long.parseLong(str, radix);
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
