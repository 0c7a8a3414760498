/*
 * Fetches recommendation data by sending a POST to the
 * mtop.relationrecommend.WirelessRecommend.recommend API, version 2.0, with an empty unit
 * strategy, and requires ecode and a session. The response is parsed into
 * RecommendBuyMoreModelOutDo_. On success, its data field, a RecommendBuyMoreModel, or null is
 * delivered to the listener. The isRequesting flag is cleared when a success arrives.
 */
package com.taobao.android.detail.sdk.request.cart;

import android.util.Log;

import com.taobao.android.detail.sdk.request.recommend.RecommendBuyMoreModel;
import com.taobao.android.detail.sdk.request.recommend.RecommendBuyMoreModelOutDo_;
import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 查询推荐数据
 */
public class RecommendBuyMoreRequestClient extends AbsMtopRequestClient<Object, RecommendBuyMoreModel> {
    private static final String TAG = "RecommendBuyMoreRequestClient";

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = true;
        mtopRequest.needSession = true;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.POST);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // Passing the output class asks the library to parse the response into this type, which is
        // the type onSuccess casts baseOutDo to.
        remoteBusiness.startRequest(RecommendBuyMoreModelOutDo_.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object requestContext) {
        // Clearing the flag first resets it even when no listener is attached or the listener
        // throws.
        isRequesting = false;
        RecommendBuyMoreModelOutDo_ outDo = null;
        // If nothing was parsed, baseOutDo is null and the listener receives null instead of
        // hitting a cast or a null dereference.
        if (baseOutDo != null) {
            outDo = (RecommendBuyMoreModelOutDo_) baseOutDo;
        }

        MtopRequestListener<RecommendBuyMoreModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (outDo != null) {
                    listener.onSuccess(outDo.data);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Listener exceptions are logged and swallowed so they do not escape the network
                // callback.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected String getApiName() {
        return "mtop.relationrecommend.WirelessRecommend.recommend";
    }

    @Override
    protected String getApiVersion() {
        return "2.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "";
    }
}
