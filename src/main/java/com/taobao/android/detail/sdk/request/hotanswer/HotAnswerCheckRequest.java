/*
 * Sends an answer check through a BaseRequest that is given the caller's listener, and parses the
 * reply text into a HotAnswerCheckModel. The constructor stores params, the listener and an
 * optional url override. execute builds the address with params.getDataUrl, wraps it in an
 * anonymous BaseRequest and starts it. cancel acts on the request made by the latest execute.
 */
package com.taobao.android.detail.sdk.request.hotanswer;

import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.alibaba.fastjson.JSON;
import com.taobao.android.detail.sdk.model.network.hot.HotAnswerCheckModel;
import com.taobao.android.detail.sdk.request.BaseRequest;
import com.taobao.android.trade.boost.request.mtop.RequestListener;

/**
 * 答题校验请求
 */
public class HotAnswerCheckRequest {


    protected static final String TAG = HotAnswerCheckRequest.class.getSimpleName();

    private String      url = "https://ext.mdskip.taobao.com/answer.do";
    protected RequestListener<HotAnswerCheckModel, Response> listener;

    private BaseRequest<HotAnswerCheckModel> request;

    HotAnswerCheckParams params;

    public HotAnswerCheckRequest(HotAnswerCheckParams params, String url, RequestListener<HotAnswerCheckModel, Response> listener){
        this.listener = listener;
        this.params = params;

        // A null or empty url keeps the default address.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
        }
    }


    /**
     * 执行请求
     */
    public void execute() {
        RequestImpl httpRequest = new RequestImpl(params.getDataUrl(url));
        // The request is kept in a field so cancel can reach it; each execute replaces the
        // previous one.
        request = new BaseRequest<HotAnswerCheckModel>(null,httpRequest,listener){

            @Override
            protected Object parseResponse(String data) {
                return parseModel(data);
            }

            /**
             * 反序列化为Model对象
             */
            protected HotAnswerCheckModel parseModel(String data) {
                // On any Throwable the error is logged and null is returned instead of throwing.
                HotAnswerCheckModel model = null;
                try {
                    model = JSON.parseObject(data, HotAnswerCheckModel.class);
                } catch (Throwable e) {
                    Log.e(HotAnswerCheckRequest.TAG, "Desc structure engine rebuild error: ", e);
                }
                return model;
            }
        };
        request.execute();

    }

    public void cancel(){
        // Before the first execute there is nothing to cancel, and the null check avoids a
        // NullPointerException.
        if( request != null )
            request.cancel();
    }

}
