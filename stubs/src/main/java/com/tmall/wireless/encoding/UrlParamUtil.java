// Stand-in for the Tmall encoding library's url helper (com.tmall.wireless.encoding.UrlParamUtil): query parameters
// added to a url.
package com.tmall.wireless.encoding;

import android.net.Uri;

import java.util.Map;

public class UrlParamUtil {

    /** The url with each parameter appended to its query (encoded); a value already there stays as it was. */
    public static String batchAddQueryParametersToUrl(String url, Map<String, String> params) {
        if (url == null || params == null || params.isEmpty()) {
            return url;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
