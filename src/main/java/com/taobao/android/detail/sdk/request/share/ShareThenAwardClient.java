/*
 * Runs an MTOP GET call whose response is decoded as ShareThenAwardModelOutDo_. Its
 * ShareThenAwardModel data is passed to a listener. The parameter type is Object, so no dedicated
 * params class constrains what callers send. The hooks follow the same order as the other clients:
 * configuration, then sendRequest, then onSuccess.
 */
package com.taobao.android.detail.sdk.request.share;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class ShareThenAwardClient extends AbsMtopRequestClient<Object, ShareThenAwardModel> {

    private static final String TAG = "ShareThenAwardClient";

    @Override
    protected String getApiName() {
        return "mtop.alimama.moon.earned.consumer.beforepublish";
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
        // The base setup runs before the ecode and session flags are overridden.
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
        // The flag is cleared first, so it is reset even when the listener throws.
        isRequesting = false;
        ShareThenAwardModelOutDo_ outDo = null;
        if (baseOutDo != null) {
            // The cast matches the class passed to startRequest. Any other type would throw
            // outside the try below.
            outDo = (ShareThenAwardModelOutDo_) baseOutDo;
        }

        MtopRequestListener<ShareThenAwardModel> listener = mRequestListenerRef.get();

        // A missing listener drops the result. A null outDo is forwarded as onSuccess(null).
        if (listener != null) {
            try {
                if (outDo != null) {
                    listener.onSuccess(outDo.getData());
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Listener exceptions are logged, not rethrown.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness mBusiness) {
        // Fixes the response class that onSuccess casts to.
        mBusiness.startRequest(ShareThenAwardModelOutDo_.class);
    }
}
