// Stand-in for the Weex network helper (com.taobao.weex.network): a page's request, {"url", "method", "header": {...}},
// as an anetwork request; null without a url.
package com.taobao.weex.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import anetwork.channel.Request;
import anetwork.channel.entity.RequestImpl;

public class WXRequestFactory {
    public static Request createRequest(String json) {
        JSONObject param;
        try {
            param = JSON.parseObject(json);
        } catch (Exception e) {
            return null;
        }
        if (param == null || param.getString("url") == null || param.getString("url").trim().isEmpty()) {
            return null;
        }
        Request request = new RequestImpl(param.getString("url").trim());
        request.setMethod(param.getString("method") == null ? "GET" : param.getString("method"));
        JSONObject headers = param.getJSONObject("header");
        if (headers != null) {
            for (Map.Entry<String, Object> header : headers.entrySet()) {
                request.addHeader(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        return request;
    }
}
