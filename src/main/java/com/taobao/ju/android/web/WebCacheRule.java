/*
 * Caches a URL only when the whole URL matches patternStr as a regular expression; the host is
 * ignored and the pattern is recompiled on every call.
 */
package com.taobao.ju.android.web;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebCacheRule {
	public String patternStr;

	public boolean shouldCache(String host, String url) {
		if (url == null)
			return false;
		Pattern p = Pattern.compile(patternStr);
		Matcher m = p.matcher(url);
		return m.matches();
	}
}
