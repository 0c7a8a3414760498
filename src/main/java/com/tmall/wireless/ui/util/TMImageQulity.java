/*
 * Splits an image URL into its base address and a size and quality suffix. parse first strips a
 * trailing "_.webp" marker. It then matches the rest with the replaceable cut pattern to find the
 * base ending in an image extension. The text after the following underscore is read for an
 * optional prefix, a WxH size, a co0 circle flag, and q and s numbers. Fields keep their defaults
 * when a part is absent.
 */
package com.tmall.wireless.ui.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TMImageQulity {	
	public static String CUT_QULITY_PATTERN = "(.*\\.(jpg|png|gif|pXX|jpeg))_[a-zA-Z0-9]+.*";
	private static Pattern qulityPattern = Pattern.compile("(sum|m|b)?((\\d+)x(\\d+))?(co0)?(q(\\d{2,}))?(s(\\d{2,}))?[a-zA-Z0-9]*\\.(jpg|png)?");
	private static Pattern oriUrlPattern = Pattern.compile(CUT_QULITY_PATTERN);
	
	// 替换用于截取原图url的正则
	public static void changeOriPattern(String newCutPattern) {
		CUT_QULITY_PATTERN = newCutPattern;
		// Both static fields are replaced, so every later parse uses the new pattern.
		oriUrlPattern = Pattern.compile(newCutPattern);
	}
	
	public String oriUrl;
	public int qValue    = 100;
	public int borderValue = 1000;
	public boolean isWebp = false;
	public float screenRate = 1.0f;
	public boolean isCricle = false;
	public int sValue = 160;
	public String ext = ".jpg";;
	
	public static TMImageQulity parse(String src) {
		return parse(src, false);
	}

	public static TMImageQulity parse(String src, boolean onlyParseOriUrl) {
		TMImageQulity ret = new TMImageQulity();
		ret.oriUrl = src;
		if (TextUtils.isEmpty(src)) return ret;
		
		if (src.endsWith("_.webp")) {
			ret.isWebp = true;
			int webpSuffixLen = "_.webp".length();
			src = src.substring(0, src.length() - webpSuffixLen);
			ret.oriUrl = src;
		}
		try {
			Matcher mat = oriUrlPattern.matcher(src);
			if (mat == null || !mat.matches()) {
				return ret;
			}
			ret.oriUrl = mat.group(1);
		} catch (Exception e) {
		}
		if (onlyParseOriUrl) return ret;
		// The +1 skips the underscore the cut pattern requires after the extension;
		// a.jpg_120x120q90.jpg gives "120x120q90.jpg", so borderValue becomes 120 and qValue 90.
		String qulitystr = src.substring(ret.oriUrl.length() + 1, src.length());
		try {
			Matcher matcher = qulityPattern.matcher(qulitystr);
			if(matcher != null && matcher.matches()) {
				String m = matcher.group(1);
				String b = matcher.group(4);
				String cricle = matcher.group(5);
				String q = matcher.group(7);
				String s = matcher.group(9);
				// With no height, q or s value the suffix is not treated as a quality marker and
				// the whole string stays as the URL.
				if (TextUtils.isEmpty(b)&& TextUtils.isEmpty(q) && TextUtils.isEmpty(s)){
					ret.oriUrl = src;
				} else {
					if (!TextUtils.isEmpty(m)) {
						// A sum, m or b prefix takes priority over any size and fixes the border
						// at 120.
						ret.borderValue = 120;
					} else if (!TextUtils.isEmpty(b)) {
						// Only the second number of WxH, the height, is used.
						ret.borderValue = Integer.parseInt(b);
					}
					if (!TextUtils.isEmpty(cricle)) ret.isCricle = true;
					if (!TextUtils.isEmpty(q)) {
						ret.qValue = Integer.parseInt(q);
					}
					if (!TextUtils.isEmpty(s)) {
						ret.sValue = Integer.parseInt(s);
					}
				}
			} else {
				ret.oriUrl = src;
			}
		} catch (Exception e) {
		}
		return ret;
	}
}
