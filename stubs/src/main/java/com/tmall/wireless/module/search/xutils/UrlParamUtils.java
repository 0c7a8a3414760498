// Stand-in for the search module's url helper (com.tmall.wireless.module.search.xutils, in no part): adds a query parameter to a url.
package com.tmall.wireless.module.search.xutils;

import android.net.Uri;
import android.text.TextUtils;

public class UrlParamUtils {
    public static String addQueryParameterToUrl(String url, String key, String value) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return url;
        }
        return Uri.parse(url).buildUpon().appendQueryParameter(key, value).build().toString();
    }
}
