/*
 * Requests a coupon list over MTOP and gives the listener the data of the parsed result, or null
 * when the response body is not a CouponInfoListResult. The API name comes from a static field
 * shared by all instances, while the version is fixed.
 */
package com.taobao.ju.android.detail.request;

import com.taobao.android.detail.sdk.request.MtopRequestClient;
import com.taobao.android.detail.sdk.request.MtopRequestListener;
import com.taobao.ju.android.detail.model.coupon.CouponDetailParams;
import com.taobao.ju.android.detail.model.coupon.CouponInfoListResult;
import com.taobao.ju.android.detail.model.coupon.CouponInfoModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CouponInfoListClient extends MtopRequestClient<CouponDetailParams, CouponInfoModel> {
    private static final String API_VERSION = "1.0";

    /**
     * Null until other code assigns it; getApiName returns whatever it holds when called.
     */
    public static String mtopUrl = null;

    public CouponInfoListClient(CouponDetailParams couponDetailParams,
                                      String cancelTag, MtopRequestListener<CouponInfoModel> listener) {
        super(couponDetailParams, cancelTag, listener);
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
        // If the base class holds no remote business object, execute starts nothing.
        if (mRemoteBusiness != null) {
            mRemoteBusiness.startRequest(CouponInfoListResult.class);
        }
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        CouponInfoListResult couponInfoListResult = null;
        if (baseOutDo instanceof CouponInfoListResult) {
            couponInfoListResult = (CouponInfoListResult) baseOutDo;
        }
        // The listener is fetched through a reference that can yield null, in which case the
        // result is dropped.
        MtopRequestListener<CouponInfoModel> listener = mRequestListenerRef.get();
        if (listener != null) {
            if (couponInfoListResult != null) {
                listener.onSuccess(couponInfoListResult.getData());
            } else {
                listener.onSuccess(null);
            }
        }
    }
}
