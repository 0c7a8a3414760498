/*
 * Extracts target URLs and short page names from navigation URLs. getUrlFromWebviewUrl unwraps the
 * page that a jhs webview or godh5 URL points to through its url query parameter. getUrnFromUrl
 * reduces a URL to its scheme for web links, or otherwise to its last path segment with
 * underscores and hyphens removed.
 */
package com.taobao.ju.android.common.nav.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.sdk.utils.JuLog;

public class NavUtils {
    
    public static final String TAG = "NavUtils"; 

    public static String getUrlFromWebviewUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            int count0 = url.indexOf("?");
            // A URL with another prefix, with no query, or without the url= text is returned
            // unchanged.
            if (!(url.startsWith("jhs://go/ju/webview") || url.startsWith("jhs://go/ju/godh5")) || count0 == -1 || url.indexOf(ParamType.PARAM_URL.name + "=") == -1) {
                return url;
            }
    
            int count1 = url.lastIndexOf("?");
    
            // With a single question mark, the decoded parameter is used and the outer URL's
            // fragment is added back after #, because Uri parsing separates the fragment from the
            // query value.
            if (count0 == count1) {
                try {
                    Uri data = Uri.parse(url);
                    StringBuilder builder = new StringBuilder();
                    builder.append(data.getQueryParameter(ParamType.PARAM_URL.name));
                    String fragment = data.getEncodedFragment();
                    if (!TextUtils.isEmpty(fragment)) {
                        builder.append("#").append(fragment);
                    }
                    url = builder.toString();
                } catch (Exception ex) {
                    JuLog.e(TAG,ex);
                }
            } else {
                // With nested question marks, the raw, undecoded text is returned, starting one
                // character past the first occurrence of the parameter name.
                int startIndex = url.indexOf(ParamType.PARAM_URL.name) + ParamType.PARAM_URL.name.length() + 1;
                url = url.substring(startIndex);
            }
        }
        return url;
    }

    /**
     * 从援引中获取urn地址
     */
    public static String getUrnFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            Uri uri = Uri.parse(url);
            if ("http".equalsIgnoreCase(uri.getScheme())
                    || "https".equalsIgnoreCase(uri.getScheme())) {
                return uri.getScheme();
            }
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                return "";
            } else {
                int i = path.lastIndexOf("/");
                if (i == -1) {
                    return filterSpecialChar(path);
                } else {
                    return filterSpecialChar(path.substring(i + 1));
                }
            }
        } catch (Exception e) {
            JuLog.e(TAG,e);
        }
        return "";
    }


    /**
     * Removes every underscore and hyphen; both are literal characters in the replaceAll patterns.
     */
    private static String filterSpecialChar(String old) {
        if (!TextUtils.isEmpty(old)) {
            String str = old.replaceAll("_", "");
            str = str.replaceAll("-", "");
            return str;
        }
        return old;
    }
}
