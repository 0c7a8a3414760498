/*
 * Static helpers for the SKU views. They parse ints leniently, trim trailing zeros from money
 * strings, and pick a theme colour or test the style from the configured colour style.
 */
package com.taobao.tao.sku.util;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.text.TextUtils;

public class SkuUtils {

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range text, because every parse exception
     * is swallowed.
     */
    public static int parseInt(String count) {
        int result = 0;
        try {
            result = Integer.parseInt(count);
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * 美化金额显示
     */
    public static String beautyMoney(String money) {

        // Null or empty input, and text without a dot, come back unchanged. "12.50" becomes
        // "12.5", while "12.00" and "12." become "12".
        if (!TextUtils.isEmpty(money)) {
            int index = money.indexOf(".");
            if (index >= 0) {
                StringBuilder beautyBuilder = new StringBuilder();
                beautyBuilder.append(money.substring(0, index));
                String origPrice = money.substring(index + 1, money.length());
                int startRemoveIndex = origPrice.length() - 1;
                // Walks back over trailing '0' digits. After the +1, startRemoveIndex is one past
                // the last non-zero digit, or 0 if every digit was zero.
                while (startRemoveIndex >= 0 && origPrice.charAt(startRemoveIndex) == '0') {
                    --startRemoveIndex;
                }
                startRemoveIndex = startRemoveIndex + 1;
                origPrice = origPrice.substring(0, startRemoveIndex);
                // The dot is kept only when some fraction digits remain.
                if (!TextUtils.isEmpty(origPrice.trim())) {
                    beautyBuilder.append(".").append(origPrice);
                }
                money = beautyBuilder.toString();
            }
        }
        return money;
    }

    public static int getCurrentStyleColor(Context context) {
        int color;
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        // A missing colour style, or any generalStyle other than the two handled cases, falls back
        // to the same default basic colour.
        if (colorStyle == null) {
            color = context.getResources().getColor(R.color.taosku_taobao_basic_color);
        } else {
            // 1: 天猫样式, 3: 聚划算样式
            switch (colorStyle.generalStyle) {
                case 1:
                    color = context.getResources().getColor(R.color.taosku_tmall_basic_color);
                    break;
                case 3:
                    color = context.getResources().getColor(R.color.taosku_jhs_basic_color);
                    break;
                default:
                    color = context.getResources().getColor(R.color.taosku_taobao_basic_color);
                    break;
            }
        }
        return color;
    }

    public static boolean isTMallStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        return colorStyle != null && colorStyle.generalStyle == SkuColorStyle.TMALL_STYLE;
    }

    public static boolean isJhsStyle() {
        SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
        return colorStyle != null && colorStyle.generalStyle == SkuColorStyle.JHS_STYLE;
    }
}
