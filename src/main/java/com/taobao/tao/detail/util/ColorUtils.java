/*
 * Converts color strings to Android color ints, returning 0 for anything it cannot parse.
 */
package com.taobao.tao.detail.util;

import android.graphics.Color;
import android.text.TextUtils;

/**
 * 颜色工具类
 *
 *
 */
public class ColorUtils {

    /**
     * 根据格式解析颜色
     *
     * @return 颜色码
     */
    public static int parseColor(String colorStr) {
        int color = 0;
        if (TextUtils.isEmpty(colorStr)) {
            return color;
        }
        // Only "#" or "0x" prefixes are accepted; "0xFF0000" is rewritten to "#FF0000", while
        // "FF0000" returns 0.
        if (!colorStr.startsWith("#")) {
            if (colorStr.startsWith("0x")) {
                colorStr = "#" + colorStr.substring("0x".length());
            } else {
                return color;
            }
        }
        // Color.parseColor throws on bad input; the exception is swallowed so the caller gets 0.
        try {
            color = Color.parseColor(colorStr);
        } catch (Exception e) {
        }
        return color;
    }
}
