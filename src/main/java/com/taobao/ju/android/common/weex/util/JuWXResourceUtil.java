/*
 * Classifies an image string by its prefix and, for data strings, keeps only the part after the
 * comma.
 */
package com.taobao.ju.android.common.weex.util;

public class JuWXResourceUtil {

    public static final int TYPE_HTTP = 0;
    public static final int TYPE_BASE64 = 1;
    public static final int TYPE_DEFAULT = 2;

    public static int getImgSourceType(String url) {
        // The "http" check comes first, so "https" URLs also count as TYPE_HTTP.
        return url.startsWith("http") ? TYPE_HTTP : (url.startsWith("data") ? TYPE_BASE64 : TYPE_DEFAULT);
    }

    public static String getRealImgString(String url) {
        int type = getImgSourceType(url);

        return getRealImgString(type, url);
    }

    public static String getRealImgString(int type, String url) {

        if (type == TYPE_BASE64) {
            String values[] = url.split(",");

            // Needs exactly one comma: "data:x,abc" gives "abc", while no comma or two commas give
            // an empty string.
            if (values.length == 2) {
                url = values[1];
            } else {
                url = "";
            }
        }
        return url;
    }

}
