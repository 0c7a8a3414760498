/*
 * Trims trailing zeros from a decimal price string, and drops the dot when nothing is left after
 * it.
 */
package com.taobao.android.detail.kit.utils;

/**
 * 价格格式化类
 */
public class PriceFormatter {

    /**
     * 格式化价格字符串
     * <p/>
     * （553.00->553;555.50->555.5;555.02->555.02）
     *
     * @param price 需要格式化的价格
     * @return 返回格式化后的价格 如果参数price为空或不合法 原样返回
     */
    public static String formatPrice(String price) {
        // Only a string with a dot that is not its last character is changed; null, "553" and
        // "553." come back unchanged, and only the first dot counts.
        if (price != null && price.indexOf(".") != -1 && price.indexOf(".") < price.length() - 1) {

            int dotIndex = price.indexOf(".");

            int offsetLength = price.length();
            // 从末尾开始判断末尾不为0的最大字符 提取到该字符的总长度
            for (int rIndex = price.length() - 1; rIndex > dotIndex; rIndex--) {
                if (price.charAt(rIndex) == '0') {
                    offsetLength--;
                } else {
                    break;
                }
            }

            // 如果offset长度等于 . 的index 说明是整数 否则是小数
            // 不满足上述条件说明start - offset之间有不为0的字符
            if (offsetLength - 1 == dotIndex) {
                // 整数 无需保留小数点
                offsetLength = offsetLength - 1;
            }

            // Trace for "553.00": the zeros cut the length from 6 to 4, the dot check cuts it to
            // 3, giving "553". For "555.50" the loop stops at 5, giving "555.5".
            price = price.substring(0, offsetLength);

        }

        return price;
    }

}
