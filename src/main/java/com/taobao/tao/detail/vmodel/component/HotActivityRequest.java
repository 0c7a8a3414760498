/*
 * Parses the body of an asynchronous HTTP request into a MarketHotActivity with fastjson, and
 * keeps the host that created the request.
 */
package com.taobao.tao.detail.vmodel.component;

import android.content.Context;

import anetwork.channel.Request;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.detail.model.market.MarketHotActivity;
import com.taobao.tao.detail.request.AsyncHttpRequest;
import com.taobao.tao.detail.request.HttpRequestListener;
import com.taobao.verify.Verifier;

class HotActivityRequest extends AsyncHttpRequest {
    final HotActivityHost host;

    HotActivityRequest(HotActivityHost host, Context context, Request request,
            HttpRequestListener listener) {
        super(context, request, listener);
        this.host = host;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * This overrides the base request's parsing hook by handing off to parseActivity, so a
     * subclass can change parsing by overriding only that method.
     */
    @Override
    protected Object parseResult(String ret) {
        return this.parseActivity(ret);
    }

    /**
     * Maps the JSON text onto MarketHotActivity's fields by name, with fastjson.
     */
    protected MarketHotActivity parseActivity(String ret) {
        return JSONObject.parseObject(ret, MarketHotActivity.class);
    }
}
