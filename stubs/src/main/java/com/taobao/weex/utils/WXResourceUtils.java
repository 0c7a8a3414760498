// Stand-in for the Weex colour parser (com.taobao.weex.utils): parses with android.graphics.Color, transparent when unreadable.
package com.taobao.weex.utils;

import android.graphics.Color;

public class WXResourceUtils {
    public static int getColor(String color) {
        try {
            return Color.parseColor(color.trim());
        } catch (RuntimeException e) {
            return Color.TRANSPARENT;
        }
    }
}
