// Stand-in for the detail SDK's ColorUtils (outside code that nobody holds): the members that its callers use.
package com.taobao.android.detail.sdk.utils;

import android.graphics.Color;

public class ColorUtils {
    /** Parses "#rrggbb"/"#aarrggbb" (the '#' may be left out); 0 when the text is no colour. */
    public static int parseColor(String color) {
        if (color == null || color.trim().length() == 0) {
            return 0;
        }
        String c = color.trim();
        try {
            return Color.parseColor(c.startsWith("#") ? c : "#" + c);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
