/*
 * A client that calls the mtop preUseNum2 API, version 1.0, over GET with neither ecode nor
 * session required, and hands the parsed result to a listener. The overridden hooks give the API
 * name and version, adjust the MtopRequest and RemoteBusiness, and start the request with the
 * OutDo_ class so the response is parsed into it. On success it clears the requesting flag and
 * passes the wrapped data, or null, to the listener if one is still referenced.
 */
package com.taobao.android.detail.sdk.request.contractphone;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * A mtop client for contractPreholdingPhoneNumber
 */

public class PreholdingPhoneNumberClient extends AbsMtopRequestClient<PreholdingPhoneNumberRequestParams, PreholdingPhoneNumberRequestResult> {

    private static final String TAG = "PreholdingPhoneNumberClient";

    @Override
    protected String getApiName() {
        return "mtop.com.alicom.wtt.trade.WttItemDetail.preUseNum2";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        // Both flags are set after the superclass setup, so these values replace whatever it
        // assigned.
        mtopRequest.needEcode = false;
        mtopRequest.needSession = false;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Reset first, so the flag clears even when no listener remains or the listener throws.
        isRequesting = false;
        PreholdingPhoneNumberRequestResultOutDo_ result = null;
        if (baseOutDo != null) {
            // The cast holds because sendRequest asks for the response to be parsed into this
            // class.
            result = (PreholdingPhoneNumberRequestResultOutDo_) baseOutDo;
        }

        // If the reference yields null, the result is dropped with no notice.
        MtopRequestListener listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                if (result != null) {
                    listener.onSuccess(result.data);
                } else {
                    // A null baseOutDo and a null data field both reach the listener as null, so
                    // it cannot tell them apart.
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                // Listener failures are logged here, not thrown back to the caller of onSuccess.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // The class given here decides which BaseOutDo subclass the response becomes, which
        // onSuccess then casts to.
        remoteBusiness.startRequest(PreholdingPhoneNumberRequestResultOutDo_.class);
    }
}
