package com.taobao.ju.android.utils;

/**
 * Display and text helpers of the older screens.
 */
public class DisplayUtils {

    /**
     * The number a text holds (a clock field such as "09" gives 9), 0 when it holds none.
     */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
