/*
 * Formats counts, switching to ten-thousand units with the 万 suffix from 100000 upward.
 */
package com.taobao.ju.android.live.utils;

import java.text.DecimalFormat;

public class NumberUtils {
    /**
     * The "#" patterns drop trailing zeros. 120000 gives "12万", and 123456 gives "12.3万" here but
     * "12.35万" with two decimals.
     */
    private static DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
    private static DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");

    public static String formatOverTenMillionNumber(long number) {
        if (number < 100000) {
            return String.valueOf(number);
        } else {
            return oneDecimalFormat.format(number * 1.0 / 10000) + "万";
        }
    }

    public static String formatOnLineNumber(long number) {
        if (number < 100000) {
            return String.valueOf(number);
        } else {
            return twoDecimalFormat.format(number * 1.0 / 10000) + "万";
        }
    }
}
