/*
 * Decides whether an image URL points at a CDN by matching a regex against the whole string, after
 * excluding some hosts.
 */
package com.taobao.tao.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class ImageConstants {
    public static final String isTaobaocdnPic = ".*taobao.*|.*cdn.*";
    private static Pattern sCDNPattern;
    
    public static boolean isTaboCDN(String url) {
    	if (sCDNPattern == null) {
    		sCDNPattern = Pattern.compile(isTaobaocdnPic);
    	}
    	// An empty URL, or one containing a.tbcdn or b.tbcdn, gives false; img.cdn.example/x.jpg
    	// matches.
    	if (!TextUtils.isEmpty(url) && !url.contains("a.tbcdn") && !url.contains("b.tbcdn"))
    		return sCDNPattern.matcher(url).matches();
    	return false;
    }
}
