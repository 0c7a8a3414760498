/*
 * Helpers for cache decisions: a scheme and rule check on URLs, a file-suffix check against a rule
 * string, and a MIME type lookup from the URL's extension.
 */
package com.taobao.ju.android.web;

import android.webkit.MimeTypeMap;

public class WebCacheUtils {

	public static boolean isMatchHost(String host, String url,
			WebCacheRule rule) {
		// Only http and https URLs pass, and they are checked before the rule; a null rule accepts
		// all of them.
		if (!url.startsWith("https:") && !url.startsWith("http:")) {
			return false;
		}
		if (rule == null)
			return true;
		return rule.shouldCache(host, url);
	}

	/**
	 * 检查url的后缀是否包含在rule中
	 */
	public static boolean isMathSuffix(String rule, String url) {
		String suffix = "unknown";
		// Takes the text after the last dot, lowercased and cut at "?" and then "#": "x/y.JS?v=1"
		// gives "js". With no dot, or a dot at the very end, the suffix is "unknown".
		int lastDotPos = url.lastIndexOf(".");
		if (lastDotPos != -1 && lastDotPos < url.length() - 1) {
			suffix = url.substring(lastDotPos + 1).toLowerCase();
			
			int qmarkPos = suffix.indexOf("?");
			if (qmarkPos != -1) {
				suffix = suffix.substring(0, qmarkPos);
			}
			
			int sharpPos = suffix.indexOf("#");
			if (sharpPos != -1) {
				suffix = suffix.substring(0, sharpPos);
			}
			
		}

		// A substring test on the rule string, so the rule "js,css" matches the suffix "css".
		if (rule != null && rule.contains(suffix)) {
			return true;
		}
		return false;
	}

	/**
	 * 获取mimetype
	 */
	public static String getMimeType(String url) {
		// MimeTypeMap returns null for an extension it does not know.
		String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(url));
		return mimeType;
	}

}
