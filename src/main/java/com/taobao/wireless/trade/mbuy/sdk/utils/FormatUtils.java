/*
 * Runs String.format, then replaces every comma with a period; null text yields an empty string.
 */
package com.taobao.wireless.trade.mbuy.sdk.utils;

public class FormatUtils {
	public static String formatString(String text, Object... args) {
		
		if(text != null) {
			String result = String.format(text, args);
			if(result != null) {
				return result.replaceAll(",", ".");
			}
		}
		
		return "";
		
	}
}
