/*
 * Sends a panorama rotate-count increment as an MTOP POST call, built from
 * IncreaseRotateCountParams. It passes the decoded IncreaseRotateCountNumModel to a listener. The
 * getters and setup hooks configure the API, version, flags and method. sendRequest fixes the
 * response class, and onSuccess unwraps it.
 */
package com.taobao.android.detail.sdk.request.panorama;

import android.util.Log;

import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModel;
import com.taobao.android.detail.sdk.model.network.panorama.IncreaseRotateCountNumModelOutDo_;
import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 增加全景图转动次数
 */
public class IncreaseRotateCountNumClient extends AbsMtopRequestClient<IncreaseRotateCountParams, IncreaseRotateCountNumModel> {

    private static final String TAG = "IncreaseRotateCountNumClient";

    @Override
    protected String getApiName() {
        return "mtop.mediaplatform.panorama.rotate.incr";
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
        // The base setup runs first so that the ecode and session flags below override its values.
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness mBusiness) {
        // Uses POST, unlike the GET used by the read-count client.
        mBusiness.reqMethod(MethodEnum.POST);
    }

    @Override
    public void onSuccess(int i, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // The flag is reset before the listener runs, so a throwing listener cannot leave it set.
        isRequesting = false;
        IncreaseRotateCountNumModelOutDo_ outDo = null;
        if (baseOutDo != null) {
            // This cast must stay in step with the class given to startRequest below. A different
            // type would throw here, outside the try.
            outDo = (IncreaseRotateCountNumModelOutDo_) baseOutDo;
        }

        MtopRequestListener<IncreaseRotateCountNumModel> listener = mRequestListenerRef.get();

        // A missing listener means the result is silently dropped. A null outDo is delivered as
        // onSuccess(null).
        if (listener != null) {
            try {
                if (outDo != null) {
                    listener.onSuccess(outDo.getData());
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Exceptions from the listener are logged and not rethrown.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness mBusiness) {
        // The response is parsed into this out-object class, which is the type onSuccess casts to.
        mBusiness.startRequest(IncreaseRotateCountNumModelOutDo_.class);
    }

}
