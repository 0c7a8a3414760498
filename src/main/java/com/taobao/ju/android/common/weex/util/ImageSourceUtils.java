/*
 * Classifies an image source string by prefix as http, data, or other, and strips a data URI down
 * to its payload. For example "data:image/png;base64,AAAA" splits into two parts and yields
 * "AAAA"; with no comma or several commas the result is the empty string.
 */
package com.taobao.ju.android.common.weex.util;

public class ImageSourceUtils {
	public static final int TYPE_HTTP = 0;
	public static final int TYPE_BASE64 = 1;
	public static final int TYPE_DEFAULT = 2;

	public static int getImgSourceType(String imgSource) {
		if (imgSource.startsWith("http")) {
			return TYPE_HTTP;
		}
		if (imgSource.startsWith("data")) {
			return TYPE_BASE64;
		}
		return TYPE_DEFAULT;
	}

	public static String getRealImgString(String imgSource) {
		int type = getImgSourceType(imgSource);
		String realString = imgSource;
		if (type == TYPE_BASE64) {
			String[] temp = imgSource.split(",");
			if (temp.length == 2) {
				realString = temp[1];
			} else {
				realString = "";
			}
		}
		return realString;
	}

	/**
	 * Trusts the caller's type rather than checking the prefix, so a non-data string passed as
	 * TYPE_BASE64 is still split.
	 */
	public static String getRealImgString(int type, String imgSource) {
		String realString = imgSource;
		if (type == TYPE_BASE64) {
			String[] temp = imgSource.split(",");
			if (temp.length == 2) {
				realString = temp[1];
			} else {
				realString = "";
			}
		}
		return realString;
	}
}
