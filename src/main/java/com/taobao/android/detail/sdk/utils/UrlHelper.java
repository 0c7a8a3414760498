/*
 * Builds detail page URLs by appending query parameters through UrlBuilder.
 */
package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSON;
import com.taobao.wireless.lang.UrlBuilder;

import java.util.Map;

public class UrlHelper {
    public static String appendQuery(String url, String name, String value) {
        return new UrlBuilder(url).appendQuery(name, value).toString();
    }

    public static String getDetailHttpUrl(String tailUrl, final Map<String, String> queryParams) {
         /* 详情url */
        String url = tailUrl;

        // A null map returns tailUrl unchanged.
        if (queryParams != null) {
            //拼接ID
            String id = queryParams.get("id");
            if (id != null) {
               url = appendQuery(url, "id", id);
            }
            // The whole map, id included, is also sent as JSON in exParams, but only when that
            // JSON is under 512 characters. A longer map leaves just the id on the URL.
            String res = JSON.toJSONString(queryParams);
            if (res.length() < 512) {
                url = appendQuery(url, "exParams", res);
            }
        }
        return url;
    }
}
