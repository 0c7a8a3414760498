/*
 * Client for the mtop.shop.getshopcoupon API, version 1.0, built from ActivityApplyParams. It
 * reuses FetchCouponResult as its reply type and requires ecode and a session. It passes the
 * unwrapped CouponInfo to the listener, or null when no body arrives.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponInfo;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchShopCouponRequestClient extends MtopRequestClient<ActivityApplyParams, CouponInfo> {

    private static final String API_NAME = "mtop.shop.getshopcoupon";
    private static final String API_VERSION = "1.0";

    public FetchShopCouponRequestClient(ActivityApplyParams data, String pageName, MtopRequestListener<CouponInfo> mtopRequestListener) {
        super(data, pageName, mtopRequestListener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void execute() {
        // mRemoteBusiness is used without a null check, so it must exist before execute runs.
        mRemoteBusiness.startRequest(FetchCouponResult.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        FetchCouponResult mainResult = null;
        if(baseOutDo != null) {
            // The cast holds only when the body is the FetchCouponResult requested in execute.
            mainResult = (FetchCouponResult) baseOutDo;
        }
        MtopRequestListener<CouponInfo> mtopRequestListener = mRequestListenerRef.get();
        if(mtopRequestListener != null) {
            if(mainResult != null) {
                mtopRequestListener.onSuccess(mainResult.getData());
            } else {
                mtopRequestListener.onSuccess(null);
            }
        }
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // The superclass configures first, and then ecode and session are required on top.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }
}
