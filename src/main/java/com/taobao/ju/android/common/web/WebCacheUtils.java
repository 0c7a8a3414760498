/*
 * Static helpers that judge whether a url may be cached, by scheme and rule or by file extension,
 * and that look up its MIME type.
 */
package com.taobao.ju.android.common.web;

import android.webkit.MimeTypeMap;

public class WebCacheUtils {
    private WebCacheUtils() {
    }

    public static boolean isMatchHost(String host, String url, WebCacheRule webCacheRule) {
        if (!(url.startsWith("https:") || url.startsWith("http:"))) {
            return false;
        }
        if (webCacheRule == null) {
            return true;
        }
        return webCacheRule.shouldCache(host, url);
    }

    public static boolean isMathSuffix(String suffixList, String url) {
        String suffix = "unknown";
        int index = url.lastIndexOf(".");
        // The suffix is the text after the last dot, lower-cased, with any query and fragment
        // removed; for a.com/app.JS?v=2 it is js, and a url ending in a dot keeps unknown.
        if (index != -1 && index < url.length() - 1) {
            suffix = url.substring(index + 1).toLowerCase();
            index = suffix.indexOf("?");
            if (index != -1) {
                suffix = suffix.substring(0, index);
            }
            index = suffix.indexOf("#");
            if (index != -1) {
                suffix = suffix.substring(0, index);
            }
        }

        // This is a substring test, so a suffix of js also matches a list containing json.
        return suffixList != null && suffixList.contains(suffix);
    }

    public static String getMimeType(String url) {
        String fileExt = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
    }

}
