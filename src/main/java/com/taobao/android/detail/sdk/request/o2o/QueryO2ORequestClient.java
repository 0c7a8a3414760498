/*
 * Sets up one mtop call on top of AbsMtopRequestClient: the overrides give the API name, version
 * "1.0", needEcode and needSession both false, the GET method and an empty unit strategy, and
 * sendRequest starts the call with QueryO2ODataOutDo_ as the reply type. On success the
 * isRequesting flag is cleared and the reply's data, or null, goes to the listener from
 * mRequestListenerRef.
 */
package com.taobao.android.detail.sdk.request.o2o;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryO2ORequestClient extends AbsMtopRequestClient<QueryO2ORequestParams, QueryO2OData> {
    private static final String TAG = "QueryO2ORequestClient";

    @Override
    protected String getApiName() {
        return "mtop.place.wap.poi.get";
    }

    @Override
    protected String getApiVersion() {
        return "1.0";
    }

    @Override
    protected void setupMtopRequest(MtopRequest mtopRequest) {
        super.setupMtopRequest(mtopRequest);
        mtopRequest.needEcode = false;
        mtopRequest.needSession = false;
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    protected String getUnitStrategy() {
        return "";
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        // This class must match the cast in onSuccess, since baseOutDo is parsed as this type.
        remoteBusiness.startRequest(QueryO2ODataOutDo_.class);
    }

    @Override
    public void onSuccess(final int requestType, final MtopResponse response, final BaseOutDo baseOutDo, final Object requestContext) {
        isRequesting = false;

        QueryO2ODataOutDo_ result = null;

        // A null baseOutDo skips the cast and leads to onSuccess(null) below; a non-null one is
        // assumed to be QueryO2ODataOutDo_.
        if (baseOutDo != null) {
            result = (QueryO2ODataOutDo_)baseOutDo;
        }

        // With no listener available the result is discarded; isRequesting has already been reset.
        MtopRequestListener<QueryO2OData> listener = mRequestListenerRef.get();
        if (listener != null) {
            try {

                if (result != null) {
                    listener.onSuccess(result.data);
                } else {
                    listener.onSuccess(null);
                }

            } catch (Throwable e) {
                // Exceptions thrown by the listener are only logged, so they do not leave
                // onSuccess.
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }
}
