/*
 * Parses a possibly malformed hex color string, returning the given default when it cannot be
 * read.
 */
package com.taobao.android.trade.cart.utils;

import android.graphics.Color;

import java.util.Locale;

public class ColorUtils {
	public static int parseColor(String colorString, int defaultColor) {
		if (colorString != null && colorString.length() > 0) {
			boolean startsWith = colorString.startsWith("#");
			if (!startsWith) {
				colorString = "#" + colorString;
			}

			colorString = colorString.toLowerCase(Locale.SIMPLIFIED_CHINESE);
			StringBuilder builder = new StringBuilder("#");
			// Only characters 1 to 8 are examined and non-hex ones are dropped, so "FF0000"
			// becomes "#ff0000", while "12345" gives six characters and falls back to the default.
			for (int i = 1; i < 9 && i < colorString.length(); ++i) {
				char ch = colorString.charAt(i);
				if ((ch >= '0' && ch <= '9') || (ch >= 'a' && ch <= 'f')) {
					builder.append(ch);
				}
			}

			String color = builder.toString();
			if (color.length() == 7 || color.length() == 9) {
				defaultColor = Color.parseColor(color);
			}
		}

		return defaultColor;
	}
}
