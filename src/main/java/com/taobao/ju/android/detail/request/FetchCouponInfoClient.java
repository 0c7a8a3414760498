/*
 * Sends a coupon fetch request over MTOP, calling useWua on the remote business before starting
 * it. The listener receives the data of a FetchCouponInfoResult, or null for any other response
 * body. The API name is read from a static field shared by all instances, and the version is
 * fixed.
 */
package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoModel;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoParams;
import com.taobao.ju.android.detail.model.coupon.FetchCouponInfoResult;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class FetchCouponInfoClient extends MtopRequestClient<FetchCouponInfoParams, FetchCouponInfoModel> {
    private static final String API_VERSION = "1.0";
    /**
     * Null until assigned elsewhere; every instance reads its current value.
     */
    public static String mtopUrl = null;
    private int type;

    public FetchCouponInfoClient(FetchCouponInfoParams fetchCouponInfoParams, String couponType, MtopRequestListener<FetchCouponInfoModel> listener, int couponInfoType) {
        super(fetchCouponInfoParams, couponType, listener);
        type = couponInfoType;
    }

    @Override
    protected String getApiName() {
        return mtopUrl;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    public void execute() {
        if (mRemoteBusiness != null) {
            // Called before startRequest so that it is in effect when this request is sent;
            // nothing is sent if the base class has no remote business.
            mRemoteBusiness.useWua();
            mRemoteBusiness.startRequest(FetchCouponInfoResult.class);
        }
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        FetchCouponInfoResult fetchCouponInfoResult = null;
        if (baseOutDo instanceof FetchCouponInfoResult) {
            fetchCouponInfoResult = (FetchCouponInfoResult) baseOutDo;
        }
        // If the reference yields no listener, the result is discarded.
        MtopRequestListener<FetchCouponInfoModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (fetchCouponInfoResult != null) {
                listener.onSuccess(fetchCouponInfoResult.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
