/*
 * Static URL checks for the web cache: whether a resource URL is http(s) and allowed by a cache
 * rule, whether its file extension appears in a suffix list, and its MIME type derived from that
 * extension.
 */
package com.taobao.ju.android.common.web;

import android.webkit.MimeTypeMap;

/**
 * 进行url匹配的类，主要是针对缓存策略中的一些url进行的匹配.
 */
public class UrlMatchHelper {

    private UrlMatchHelper() {
    }

    /**
     * 判断一个引用该资源的referUrl是否满足需要缓存的url规则
     *
     * @param referUrl 引用该资源的referUrl
     * @param url      资源的地址
     * @param rule     缓存的规则
     * @return 是否需要缓存
     */
    public static boolean isMatchHost(String referUrl, String url, WebCacheRule rule) {
        // Non-HTTP schemes are never cached; when that passes, a null rule means every http(s) URL
        // qualifies.
        if (!url.startsWith("https:") && !url.startsWith("http:"))
            return false;
        if (rule == null)
            return true;
        return rule.shouldCache(referUrl, url);
    }

    /**
     * 判断url中的后缀名是否在需要缓存的后缀名列表中
     *
     * @param fileSuffixList 需要缓存的后缀名列表
     * @param fileUrl        文件url.
     * @return 后缀名是否在允许的列表中.
     */
    public static boolean isMathSuffix(String fileSuffixList, String fileUrl) {
        int suffixEnd = fileUrl.lastIndexOf('.');

        boolean isContain = false;
        String fileType = "unknown";
        if (suffixEnd != -1 && suffixEnd < fileUrl.length() - 1) {
            // 后缀转化为小写
            fileType = fileUrl.substring(suffixEnd + 1).toLowerCase();
            //去除querystring
            int temp = fileType.indexOf("?");
            if (temp != -1) {
                fileType = fileType.substring(0, temp);
            }

            temp = fileType.indexOf("#");
            if (temp != -1) {
                fileType = fileType.substring(0, temp);
            }
        }

        if (fileSuffixList != null) {
            // This is a substring test on the whole list: with the list "js,css" the type "s" also
            // matches.
            if (fileSuffixList.contains(fileType)) {
                isContain = true;
            }
        }
        return isContain;
    }

    /**
     * 根据url获取对应的mimetype
     */
    public static String getMimeType(String url) {
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String type = singleton.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        return type;
    }
}
