// Stand-in for the style kit's StyleDimensionParser (outside code): a style dimension ("12", "12dp", "12px") in pixels.
package com.tmall.stylekit.util;

import android.content.res.Resources;

public class StyleDimensionParser {
    public static float getDimension(String value) {
        if (value == null) {
            return 0;
        }
        String v = value.trim().toLowerCase();
        try {
            if (v.endsWith("px")) {
                return Float.parseFloat(v.substring(0, v.length() - 2));
            }
            if (v.endsWith("dp") || v.endsWith("dip")) {
                v = v.substring(0, v.length() - (v.endsWith("dp") ? 2 : 3));
            }
            return Float.parseFloat(v) * Resources.getSystem().getDisplayMetrics().density;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int getDimensionPixelOffset(String value) {
        return (int) getDimension(value);
    }

    public static int getDimensionPixelSize(String value) {
        float f = getDimension(value);
        int size = (int) (f + 0.5f);
        return size == 0 && f > 0 ? 1 : size;
    }
}
