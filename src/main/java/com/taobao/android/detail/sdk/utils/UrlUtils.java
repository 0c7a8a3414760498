/*
 * Appends query parameters to URLs through UrlBuilder; getDetailHttpUrl adds the id entry and the
 * whole params map as JSON.
 */
package com.taobao.android.detail.sdk.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class UrlUtils {

    public static String appendQuery(String url,String name,String value){
        return new com.taobao.wireless.lang.UrlBuilder(url).appendQuery(name, value).toString();
    }

    public static String getDetailHttpUrl(String url, Map<String, String> params) {
        if (params != null) {
            Object itemId = params.get("id");
            if (itemId != null) {
                url = appendQuery(url,"id", (String)itemId);
            }
            // The full map, id included, is serialized and appended as exParams only when the JSON
            // is shorter than 512 characters. Longer JSON is dropped, but id is still added.
            String exParams = JSON.toJSONString(params);
            if (exParams.length() < 512) {
                url = appendQuery(url,"exParams", exParams);
            }
        }

        return url;
    }

}
