/*
 * String helpers for navigation URLs: getUrlFromWebviewUrl extracts the page address embedded in a
 * webview or godh5 scheme URL, and getUrnFromUrl reduces a URL to a short name taken from its last
 * path segment.
 */
package com.taobao.ju.android.common.nav.util;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.util.Logger;

/**
 * URL Utils
 * 
 *
 */
public class UrlUtils {

	/**
	 * Tag
	 */
	public static final String TAG = "NavUtils";
	
    /**
     * 获取内部URL地址
     *
     * @param url
     * @return
     */
    public static String getUrlFromWebviewUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int startQueryCharIndex = url.indexOf("?");
            // A rewrite happens only with one of the two jhs prefixes, a query, and the PARAM_URL
            // name followed by '='; any other input, null or empty included, is returned
            // unchanged.
            if ((url.startsWith("jhs://go/ju/webview") || url.startsWith("jhs://go/ju/godh5"))
                    && startQueryCharIndex != -1
                    && url.indexOf(ParamType.PARAM_URL.getName() + "=") != -1) {
                // With one '?', the decoded parameter value is used, and the outer URL's encoded
                // #fragment is appended, since Uri keeps the fragment outside the query; a parse
                // exception leaves the URL unchanged.
                if (startQueryCharIndex == url.lastIndexOf("?")) {
                    try {
                        Uri uri = Uri.parse(url);
                        StringBuilder builder = new StringBuilder().append(uri.getQueryParameter(ParamType.PARAM_URL.getName()));

                        // append the fragment part
                        String fragment = uri.getEncodedFragment();
                        if (!TextUtils.isEmpty(fragment)) {
                            builder.append("#").append(fragment);
                        }

                        url = builder.toString();
                    } catch (Exception e) {
                        Logger.e(TAG,e);
                    }
                } else {
                    // With several '?', the raw, undecoded text after the first occurrence of the
                    // name plus '=' is returned, with any #fragment kept as part of that text.
                    url = url.substring(url.indexOf(ParamType.PARAM_URL.getName())
                            + ParamType.PARAM_URL.getName().length() + 1);
                }
            }
        }
        return url;
    }
    
    /**
     * getUrnFromUrl
     * 
     * home -->  home
     * 
     * @param url
     * @return
     */
	public static String getUrnFromUrl(String url) {
		String urn = "";
		if(TextUtils.isEmpty(url)) {
			return urn;
		}
		
		try {
			Uri uri = Uri.parse(url);
			if("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
				return uri.getScheme();
			}
			
			String path = uri.getPath();
			if(TextUtils.isEmpty(path)) {
				return urn;
			}
			
			int lastIndexOfSlash = path.lastIndexOf("/");
			if(lastIndexOfSlash == -1) {
				urn = removeSeparators(path);
			}
			else {
				urn = removeSeparators(path.substring(lastIndexOfSlash+1));
			}
		}
		catch (Exception e) {
			Logger.e(TAG,e);
		}
		
		return urn;
	}
	
	private static String removeSeparators(final String str) {
		if(TextUtils.isEmpty(str)) {
			return str;
		}
		
		// replaceAll takes a regex, but "_" and "-" match literally here.
		return str.replaceAll("_", "").replaceAll("-", "");
	}
    
}
