/*
 * Screen and color helpers for the banner view. getScreenWidth reads the default display's width
 * in pixels. parseColor normalizes a loosely formatted hex string before handing it to
 * Color.parseColor.
 */
package com.taobao.trade.decker.util;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.Locale;

public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int parseColor(String colorString, int colorDefault) {
        int color = colorDefault;
        if (colorString != null && colorString.length() > 0) {
            if (!colorString.startsWith("#")) {
                colorString = "#" + colorString;
            }
            // Lowercasing lets the loop below accept uppercase hex digits.
            colorString = colorString.toLowerCase(Locale.SIMPLIFIED_CHINESE);
            StringBuilder sb = new StringBuilder().append("#");
            // Scans at most the eight characters after the leading '#' and drops any that are not
            // hex digits. For example, "#12-345678" keeps "1234567", which is seven digits, so the
            // default color is returned.
            for (int i = 1; i < 9 && i < colorString.length(); i++) {
                char c = colorString.charAt(i);
                if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'f')) {
                    sb.append(c);
                }
            }
            colorString = sb.toString();
            // Only six or eight digits (RGB or ARGB) are parsed. For example, "FF0000" becomes
            // "#ff0000" and is parsed, while "#abc" gives the default.
            if (colorString.length() == 7 || colorString.length() == 9) {
                color = Color.parseColor(colorString);
            }
        }
        return color;
    }

}
