/*
 * Small UI helpers: one converts dp to pixels using the display density, and the other parses a
 * colour string leniently, falling back to a default.
 */
package com.taobao.android.trade.ui.util;

import android.content.Context;
import android.graphics.Color;

import java.util.Locale;

public class UiUtils {

    public static int dp2px(Context context, float dp) {
        if(context == null){
            return 0;
        }
        float density = context.getResources().getDisplayMetrics().density;
        // The result is truncated: 10dp at density 2.75 gives 27.5, which is returned as 27.
        return (int) (dp * density);
    }

    public static int parseColor(String colorStr,int defaultColor) {
        if(colorStr != null && colorStr.length() > 0) {
            colorStr = colorStr.toLowerCase(Locale.SIMPLIFIED_CHINESE);
            StringBuilder sb = new StringBuilder();
            sb.append("#");
            // skips the first character and keeps at most 8 hex digits after it
            for (int i = 1; i < 9 && i < colorStr.length(); i++) {
                char c = colorStr.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f')) {
                    sb.append(c);
                }
            }
            colorStr = sb.toString();
            // Lowercasing lets A to F pass the filter, and only 6 or 8 kept hex digits are parsed:
            // "#FF00AA" becomes "#ff00aa", while "#fff" keeps 3 digits and returns the default.
            if(colorStr.length() == 7 || colorStr.length() == 9) {
                return Color.parseColor(colorStr);
            }
        }
        return defaultColor;
    }

}
