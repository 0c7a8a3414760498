/*
 * Queries a coupon list over Mtop with GET and neither ecode nor session, and has the response
 * parsed into CouponListResultOutDo_. sendRequest names that class and onSuccess casts outDo back
 * to it. onSuccess then clears isRequesting and hands only the inner data, or null, to the
 * listener.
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
 * 优惠券列表的网络客户端
 */
public class CouponListRequestClient extends AbsMtopRequestClient<CouponListRequestParams, CouponListResult> {
    private static final String TAG = "CouponListRequestClient";
    @Override
    protected String getApiName() {
        return "mtop.shop.querybuyerbonus";
    }

    @Override
    protected String getApiVersion() {
        return "2.0";
    }

    @Override
    protected String getUnitStrategy() {
        return "";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        // Both flags are false here, unlike the collection and fetch clients, which set them true.
        mtopRequest.needEcode = false;
        mtopRequest.needSession = false;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The class passed here decides the type of outDo in onSuccess, so it must match the cast
        // there.
        remoteBusiness.startRequest(CouponListResultOutDo_.class);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo outDo, Object context) {
        // Cleared before any listener check, so the flag resets even with no listener or a
        // throwing one.
        isRequesting = false;
        CouponListResultOutDo_ result = null;
        if (outDo != null) {
            // A null outDo leaves result null, which leads to onSuccess(null) below.
            result = (CouponListResultOutDo_) outDo;
        }
        MtopRequestListener<CouponListResult> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (result != null) {
                    // Only the data field reaches the listener, so listeners must accept a null
                    // CouponListResult.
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
