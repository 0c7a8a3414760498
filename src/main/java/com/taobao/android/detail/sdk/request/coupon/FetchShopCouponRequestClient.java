/*
 * Requests a shop coupon fetch for the detail page over Mtop with GET, ecode and session, and has
 * the response parsed into FetchShopCouponRequestResultOutDo_. sendRequest names that class and
 * onSuccess casts outDo back to it. onSuccess then clears isRequesting and hands only the inner
 * FetchShopCouponRequestResult, or null, to the listener.
 */
package com.taobao.android.detail.sdk.request.coupon;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 淘宝详情页请求领取店铺优惠请求客户端
 *
 */
public class FetchShopCouponRequestClient extends AbsMtopRequestClient<FetchShopCouponRequestParams, FetchShopCouponRequestResult> {
    private static final String TAG = "FetchShopCouponRequestClient";
    @Override
    protected String getApiName() {
        return "mtop.shop.getshopcoupon";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        // Super runs first so the two flags set below are the values left on the request.
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = true;
        mtopRequest.needSession = true;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The class passed here decides the type of outDo in onSuccess, so it must match the cast
        // there.
        remoteBusiness.startRequest(FetchShopCouponRequestResultOutDo_.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object context) {
        // Cleared before any listener check, so the flag resets even with no listener or a
        // throwing one.
        isRequesting = false;
        FetchShopCouponRequestResultOutDo_ result = null;
        if (outDo != null) {
            // A null outDo leaves result null, which leads to onSuccess(null) below.
            result = (FetchShopCouponRequestResultOutDo_) outDo;
        }
        MtopRequestListener<FetchShopCouponRequestResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (result != null) {
                    // Only the data field reaches the listener, so listeners must accept a null
                    // FetchShopCouponRequestResult.
                    listener.onSuccess(result.data);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // A listener's exception is logged instead of escaping into the Mtop callback.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }
}
