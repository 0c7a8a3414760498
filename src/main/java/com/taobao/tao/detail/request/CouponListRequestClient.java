/*
 * Client for the mtop.shop.querybuyerbonus API, version 2.0, which fetches a shop's coupon list.
 * execute asks the remote business to parse the reply into CouponListResult, and onSuccess unwraps
 * its CouponListModel for the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.coupon.CouponListModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 获取店铺优惠券列表 客户端实现类
 */
public class CouponListRequestClient extends MtopRequestClient<SellerParams, CouponListModel> {

    private static final String COUPON_LIST_API_NAME = "mtop.shop.querybuyerbonus";
    private static final String COUPON_LIST_API_VERSION = "2.0";

    public CouponListRequestClient(SellerParams sellerParams, String pageName, MtopRequestListener<CouponListModel> listener) {
        super(sellerParams, pageName, listener);
    }

    @Override
    protected String getApiName() {
        return COUPON_LIST_API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return COUPON_LIST_API_VERSION;
    }

    @Override
    public void execute() {
        // If mRemoteBusiness is null, no request is sent and the listener never hears back.
        if(mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(CouponListResult.class);
        }
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        CouponListResult couponListResult = null;
        if(baseOutDo != null) {
            // The cast relies on the body matching CouponListResult, the class passed to
            // startRequest, and another type would throw ClassCastException.
            couponListResult = (CouponListResult) baseOutDo;
        }
        MtopRequestListener<CouponListModel> mtopRequestListener = mRequestListenerRef.get();
        if(mtopRequestListener != null) {
            // A null body still reports onSuccess(null), so listeners must handle a null model on
            // success.
            if(couponListResult !=null) {
                mtopRequestListener.onSuccess(couponListResult.getData());
            } else {
                mtopRequestListener.onSuccess(null);
            }
        }
    }
}
