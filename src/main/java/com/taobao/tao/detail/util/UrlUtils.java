/*
 * Appends one URL-encoded query parameter to a URL, picking "?", "&" or nothing as separator from
 * how the URL currently ends.
 */
package com.taobao.tao.detail.util;

import android.text.TextUtils;

import java.net.URLEncoder;

public class UrlUtils {

    /**
     * 附加query<em>param</em>
     *
     * @param url        链接地址
     * @param paramName  参数名
     * @param paramValue 参数值
     */
    public static String appendQuery(String url, String paramName, String paramValue) {
        // Null, empty or whitespace-only URLs give null; the URL is trimmed before use.
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
        } else {
            return null;
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A missing name or value, before or after trimming, returns the trimmed URL unchanged.
        if (TextUtils.isEmpty(paramName) || TextUtils.isEmpty(paramValue)) {
            return url;
        }
        paramName = paramName.trim();
        paramValue = paramValue.trim();
        if (TextUtils.isEmpty(paramName) || TextUtils.isEmpty(paramValue)) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        try {
            // Name and value are UTF-8 encoded, so "a b" becomes "a+b"; the URL itself is not
            // encoded.
            return sb.append(querySeparator(url)).append(URLEncoder.encode(paramName, "UTF-8"))
                    .append("=").append(URLEncoder.encode(paramValue, "UTF-8")).toString();
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * 获取适当的查询字符串分隔
     */
    private static String querySeparator(String url) {
        // For example "x?" or "x?a=1&" gets no separator, "x?a=1" gets "&", and "x" gets "?".
        char c = url.charAt(url.length() - 1);
        if ('?' == c || '&' == c) {
            return "";
        }
        if (url.indexOf("?") >= 0) {
            return "&";
        }
        return "?";
    }
}
