/*
 * Fetches a question for an item. execute builds an address from the base url plus an itemId query
 * parameter, runs it as a BaseRequest given the caller's listener, and parses the reply into a
 * HotAnswerModel with fastjson. The constructor only stores values, and a non-empty url replaces
 * the default address. cancel stops the request made by the latest execute and does nothing before
 * the first one.
 */
package com.taobao.android.detail.sdk.request.hotanswer;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

/**
 * 问题请求
 */
public class HotAnswerRequest {


    protected static final String TAG = HotAnswerRequest.class.getSimpleName();
    public static final String K_ITEM_ID = "itemId";
    private String      url = "https://ext.mdskip.taobao.com/question.jhtm";
    protected String itemId;
    protected RequestListener<HotAnswerModel, Response> listener;

    private BaseRequest<HotAnswerModel> request;
    public HotAnswerRequest(String itemId, String url, RequestListener<HotAnswerModel, Response> listener){
        this.itemId = itemId;
        this.listener = listener;

        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
    }


    /**
     * 执行请求
     */
    public void execute() {
        RequestImpl httpRequest = new RequestImpl(buildUrl());
        // Keeping the request in a field lets cancel reach it; each execute replaces it.
        request = new BaseRequest<HotAnswerModel>(null,httpRequest,listener){

            @Override
            protected Object parseResponse(String data) {
                return parseModel(data);
            }

            /**
             * 反序列化为Model对象
             */
            protected HotAnswerModel parseModel(String data) {
                // Any Throwable from parsing is logged, and the model stays null.
                HotAnswerModel model = null;
                try {
                    model = JSON.parseObject(data, HotAnswerModel.class);
                } catch (Throwable e) {
                    Log.e(HotAnswerRequest.TAG, "Desc structure engine rebuild error: ", e);
                }
                return model;
            }
        };
        request.execute();

    }

    public void cancel(){
        if( request != null )
            request.cancel();
    }

    /**
     * 构建地址
     */
    private String buildUrl(){
        Uri.Builder builder = new Uri.Builder();
        // encodedPath takes the url as already encoded, so it is not escaped again, while
        // appendQueryParameter encodes the itemId value. For itemId 123, the result ends in
        // ?itemId=123.
        builder.encodedPath(url);
        builder.appendQueryParameter(K_ITEM_ID, itemId);
        return builder.build().toString();
    }


}
