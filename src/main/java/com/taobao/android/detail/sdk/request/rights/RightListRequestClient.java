/*
 * Requests the privilege-service list for a set of serviceIds through an MTOP GET call under the
 * UNIT_TRADE unit strategy. The result goes to a listener as a RightListModel. The getters and
 * setup hooks configure the call. sendRequest fixes RightListModelOutDo_ as the response type, and
 * onSuccess unwraps it.
 */
package com.taobao.android.detail.sdk.request.rights;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 按serviceIds异步请求商品的特权服务列表。
 */
public class RightListRequestClient extends AbsMtopRequestClient<RightListRequestParams, RightListModel> {

    private static final String TAG = "RightListRequestClient";

    @Override
    protected String getApiName() {
        return "mtop.order.query.multiorderservice";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected String getUnitStrategy() {
        // This client names a unit strategy, while the panorama and share clients return an empty
        // string.
        return "UNIT_TRADE";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        // The base setup comes first so the flags below take precedence over it.
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness mBusiness) {
        mBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int i, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // The flag is cleared before the listener is invoked, so it is reset even if the listener
        // throws.
        isRequesting = false;
        RightListModelOutDo_ outDo = null;
        if (baseOutDo != null) {
            // The cast relies on sendRequest naming RightListModelOutDo_. A mismatch would throw,
            // since the cast is outside the try.
            outDo = (RightListModelOutDo_) baseOutDo;
        }

        MtopRequestListener<RightListModel> listener = mRequestListenerRef.get();

        // With no listener, nothing is delivered. A null outDo is passed on as onSuccess(null).
        if (listener != null) {
            try {
                if (outDo != null) {
                    listener.onSuccess(outDo.getData());
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Listener errors are logged and swallowed.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness mBusiness) {
        // Selects the out-object class that the response is parsed into.
        mBusiness.startRequest(RightListModelOutDo_.class);
    }
}
