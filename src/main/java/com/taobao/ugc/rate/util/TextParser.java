/*
 * Parses the comma-separated font strings that ViewStyler receives: the second field as an integer
 * size, and any mention of bold as a style flag.
 */
package com.taobao.ugc.rate.util;

import android.text.TextUtils;

public class TextParser {

	/**
	 * 解析字体大小
	 * 
	 * @param sizeText 16,20
	 * @return 20
	 */
	public static int parse(String sizeText) {
		int size = 0;
		// Only the second field counts: "16,20" gives 20, while "16" or a non-numeric second field
		// gives 0.
		String[] sizes = sizeText.split(",");
		if (sizes.length >= 2) {
			String second = sizes[1].trim();
			try {
				size = Integer.parseInt(second);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return size;
	}
	
	/**
	 * 解析字体typeface  bold,bold_italic
	 * @param typeText
	 */
	public static int parseTypeface(String typeText ) {
		int typeface = 0;
		if(TextUtils.isEmpty(typeText)){
			return typeface;
		}
		// The match ignores case, so "Bold" and "bold_italic" both give 1.
		if(typeText.toLowerCase().indexOf("bold") != -1){
			typeface = 1;
		}
		
		return typeface;
	}
}
