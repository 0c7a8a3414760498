/*
 * Sends the size-edit call over mtop. The subclass supplies the API name and version, sets the
 * request to need a session but not ecode, forces GET, and starts the request directly. Only the
 * success callback is overridden here, and it hands the raw MtopResponse to the listener that the
 * base class keeps by reference.
 */
package com.taobao.android.detail.sdk.request.size;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class TBEditSizeClient extends AbsMtopRequestClient<EditSizeParams, MtopResponse> {

    private static final String TAG = "TBEditSizeClient";

    @Override
    protected String getApiName() {
        return "mtop.mysize.MysizeUserDataService4TBApp.editSizeInfo";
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
        super.setupMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // The reference can return null once the listener is gone, and then the response is
        // dropped silently. Anything the listener throws is logged and swallowed, so it never
        // leaves this callback.
        MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {
                listener.onSuccess(response);
            }catch (Throwable e){
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest();
    }
}
