package com.taobao.android.detail.sdk.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Appends one URL-encoded query parameter, choosing "?" or "&" from what the url already holds.
 */
public class UrlUtils2 {

    /**
     * 向URL中添加参数
     * @param url the original URL
     * @param param the key of the query parameter
     * @param value the value of the query parameter
     * @return new URL with the query parameter appended. If url is empty, null is returned; if param or value is empty, the trimmed URL is returned
     */
    public static String appendQuery(String url, String param, String value) {
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        } else {
            return null;
        }
        // Catches a url of only whitespace, which is empty once trimmed.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        if (TextUtils.isEmpty(param) || TextUtils.isEmpty(value)) {
            return url;
        }
        param = param.trim();
        value = value.trim();
        if (TextUtils.isEmpty(param) || TextUtils.isEmpty(value)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        try {
            // "page" becomes "page?id=1" and "page?x=2" becomes "page?x=2&id=1"; key and value are
            // both URL-encoded.
            sb.append(getQuerySeparator(url)).append(URLEncoder.encode(param, "UTF-8"))
                    .append("=").append(URLEncoder.encode(value, "UTF-8"));
        } catch (Exception e) {
            return url;
        }

        return sb.toString();
    }

    private static String getQuerySeparator(String url) {
        // url is non-empty here, so charAt stays in range; a trailing '?' or '&' already separates
        // and gets nothing added.
        char lastchar = url.charAt(url.length() - 1);
        return '?' == lastchar || '&' == lastchar ? "" : (url.indexOf("?") >= 0 ? "&" : "?");
    }
}
