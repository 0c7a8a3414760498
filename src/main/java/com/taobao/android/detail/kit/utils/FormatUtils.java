/*
 * Stateless helpers that turn seconds or milliseconds into clock strings, shorten counts into 万/亿
 * or capped forms, and parse numbers without throwing. The string overloads of the count
 * formatters go through parseInt, so text that fails to parse is formatted as 0.
 */
package com.taobao.android.detail.kit.utils;

public class FormatUtils {

    @SuppressWarnings("boxing")
    public static String formatTimeHHmmss(long leftTime) {
        // leftTime is in seconds and hours do not wrap at 24: 3725 gives "01:02:05", and 360000
        // gives "100:00:00".
        final long hour = leftTime / 3600;    //获取小时
        final long minute = leftTime % 3600 / 60;    //获取分钟
        final long second = leftTime % 60;    //获取秒
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    @SuppressWarnings("boxing")
    public static String formatTimeHHmmssms(long leftTime) {
        // leftTime is in milliseconds and the last digit is tenths of a second, truncated: 3725450
        // gives "01:02:05.4".
        final long hour = (leftTime / 1000) / 3600;    //获取小时
        final long minute = (leftTime / 1000) % 3600 / 60;    //获取分钟
        final long second = (leftTime / 1000) % 60;    //获取秒
        final long ms = (leftTime % 1000) / 100;   //获取0.1s
        return String.format("%02d:%02d:%02d" + "." + "%01d", hour, minute, second, ms);
    }

    /**
     * 格式化数量
     * （0及以下）：0<br>
     * （1-9999）：原值<br>
     * （1万-1000万）：X.X万<br>
     * （1000万-1亿）：XX万<br>
     * （1亿以上）：X.X亿<br>
     */
    public static String formatQuantity2(String quantityString) {
        int quantity = parseInt(quantityString);
        return formatQuantity2(quantity);
    }

    /**
     * 格式化数量
     * （0及以下）：0<br>
     * （1-9999）：原值<br>
     * （1万-1000万）：X.X万<br>
     * （1000万-1亿）：XX万<br>
     * （1亿以上）：X.X亿<br>
     */
    public static String formatQuantity2(int quantity) {
        String result = "0";
        if (quantity > 0) {
            if (quantity < 10000) {
                result = String.valueOf(quantity);
            } else if (quantity < 10000 * 1000) {
                // Digits past the first decimal are cut, not rounded: 12345 gives "1.2万" and 19999
                // gives "1.9万".
                result = (quantity / 10000) + "." + (quantity % 10000) / 1000 + "万";
            } else if (quantity < 10000 * 10000) {
                // This band has no decimal: 12345678 gives "1234万".
                result = (quantity / 10000) + "万";
            } else {
                // 123456789 gives "1.2亿"; the int range caps this band at "21.4亿".
                result = (quantity / 10000 / 10000) + "." + (quantity % (10000 * 10000)) / (1000 * 10000) + "亿";
            }
        }
        return result;
    }

    /**
     * 格式化数量 （0-999） <br>
     * （1000+）：999+<br>
     */
    public static String formatQuantity3(String quantityString) {
        int quantity = parseInt(quantityString);
        return formatQuantity3(quantity);
    }

    /**
     * 格式化数量 （0-999） <br>
     * （1000+）：999+<br>
     */
    public static String formatQuantity3(int quantity) {
        String result = "0";
        // Negative counts display as "0". The initial "0" is always overwritten by one of the two
        // branches.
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
     * 解析字符串返回int整数
     *
     * @param num 需要解析的字符串
     * @return int整数 解析失败返回0
     */
    public static int parseInt(String num) {
        int i;
        try {
            // Any exception, including the one thrown for null or empty input, maps to 0, so a
            // failure cannot be told apart from a parsed "0".
            i = Integer.parseInt(num);
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * 按指定进制解析字符串返回int整数
     *
     * @param num   需要解析的字符串
     * @param radix 进制
     * @return int整数 解析失败返回0
     */
    public static int parseInt(String num, int radix) {
        int i;
        try {
            // An unsupported radix or a digit that is invalid for the radix also yields 0, for
            // example "ff" with radix 10.
            i = Integer.parseInt(num, radix);
        } catch (Exception e) {
            i = 0;
        }
        return i;
    }

    /**
     * 解析字符串返回long整数
     *
     * @param num 需要解析的字符串
     * @return long整数 解析失败返回0
     */
    public static long parseLong(String num) {
        long l;
        try {
            // Same 0-on-failure contract as parseInt, over the long range.
            l = Long.parseLong(num);
        } catch (Exception e) {
            l = 0L;
        }
        return l;
    }

    /**
     * 按指定进制解析字符串返回long整数
     *
     * @param num   需要解析的字符串
     * @param radix 进制
     * @return long整数 解析失败返回0
     */
    public static long parseLong(String num, int radix) {
        long l;
        try {
            l = Long.parseLong(num, radix);
        } catch (Exception e) {
            l = 0L;
        }
        return l;
    }

    /**
     * 解析字符串返回float浮点数
     *
     * @param num 需要解析的字符串
     * @return float浮点数 解析失败返回0
     */
    public static float parseFloat(String num) {
        float i;
        try {
            // Float.parseFloat(null) throws NullPointerException, and the catch also turns that
            // into 0.
            i = Float.parseFloat(num);
        } catch (Exception e) {
            i = 0.0f;
        }
        return i;
    }
}
