/*
 * A BaseRequest whose background parse maps the response body onto a MarketHotActivity with
 * fastjson, so the listener's onSuccess receives that object. RequestManager creates it for the
 * activity fetch.
 */
package com.taobao.android.detail.sdk.request;

import android.content.Context;

import anetwork.channel.Request;
import anetwork.channel.Response;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.sdk.model.network.market.MarketHotActivity;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

class HotActivityRequest extends BaseRequest{

    final RequestManager owner;

    HotActivityRequest(RequestManager owner, Context context, Request request, RequestListener<MarketHotActivity, Response> requestListener) {
        super(context, request, requestListener);
        this.owner = owner;
    }

    @Override
    protected Object parseResponse(String reponse) {
        return parseHotActivity(reponse);
    }

    protected MarketHotActivity parseHotActivity(String response){
        // A parse exception reaches ParseTask, which swallows it and leaves the result null, so
        // the listener gets onFailure.
        return JSONObject.parseObject(response, MarketHotActivity.class);
    }
}
