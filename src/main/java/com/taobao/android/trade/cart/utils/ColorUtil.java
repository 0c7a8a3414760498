/*
 * Turns loosely formatted colour strings into Android colour ints, falling back to the caller's
 * default.
 */
package com.taobao.android.trade.cart.utils;

import android.graphics.Color;

import com.taobao.verify.Verifier;

import java.util.Locale;

public class ColorUtil {
	private ColorUtil() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	/***
	 * 转换颜色字符，如果无法转换颜色则使用默认值
	 * 
	 * @param rawColorString
	 * @param defaultColor
	 * @return
	 */
	public static int parseColor(String rawColorString, int defaultColor) {
		int result = defaultColor;
		String colorString = rawColorString;
		
		if (colorString != null && colorString.length() > 0) {
			if (!colorString.startsWith("#")) {
				colorString = "#" + colorString;
			}
			colorString = colorString.toLowerCase(Locale.SIMPLIFIED_CHINESE);
			StringBuilder sb = new StringBuilder("#");
			// Keeps only hex digits among the up to eight characters after '#', so "#12zz3456"
			// becomes "#123456".
			for (int i = 1; i < 9 && i < colorString.length(); i++) {
				char c = colorString.charAt(i);
				if (c >= '0' && c <= '9' || c >= 'a' && c <= 'f') {
					sb.append(c);
				}
			}
			
			String legalColor = sb.toString();
			// Only 6 or 8 kept digits parse, as RGB or ARGB; for example "abc" becomes "#abc" and
			// the default is returned.
			if (legalColor.length() == 7 || legalColor.length() == 9) {
				result = Color.parseColor(legalColor);
			}
		}
		
		return result;
	}

}
