/*
 * Sends the item area-list query to the com.taobao.detail.c.arealist API, version 1.0, as a GET
 * that needs no ecode or session, and hands the unwrapped data to the listener. The overrides
 * supply the API name and request settings to AbsMtopRequestClient. sendRequest names
 * QueryCSupportedAreaListResultOutDo_ as the response type, which is why onSuccess can cast the
 * result to it.
 */
package com.taobao.android.detail.sdk.request.area;

import android.util.Log;

import com.taobao.android.trade.boost.request.mtop.AbsMtopRequestClient;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 查询商品支持的地址列表数据
 */
public class QueryCSupportedAreaListRequestClient extends AbsMtopRequestClient<QueryCSupportedAreaListRequestParams, QueryCSupportedAreaListResult> {
    private static final String TAG = "QueryCSupportedAreaListRequestClient";

    @Override
    protected String getApiName() {
        return "com.taobao.detail.c.arealist";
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
        // These run after the base setup, so they override whatever ecode and session settings it
        // chose.
        mtopRequest.setNeedEcode(false);
        mtopRequest.setNeedSession(false);
    }

    @Override
    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
        remoteBusiness.reqMethod(MethodEnum.GET);
    }

    @Override
    public void onSuccess(int id, MtopResponse response, BaseOutDo baseOutDo, Object o) {
        // The flag is cleared first, so it is reset even when no listener remains or the listener
        // throws.
        isRequesting = false;
        QueryCSupportedAreaListResultOutDo_ outDo = null;
        if (baseOutDo != null) {
            outDo = (QueryCSupportedAreaListResultOutDo_) baseOutDo;
        }

        // If the reference yields null, the result is dropped without notice.
        MtopRequestListener<QueryCSupportedAreaListResult> listener = this.mRequestListenerRef.get();
        if (listener != null) {
            // A null body still reaches the listener as onSuccess(null), and an exception from the
            // listener is logged here instead of escaping the network callback.
            try {
                if (outDo != null) {
                    QueryCSupportedAreaListResult newOne = outDo.getData();
                    listener.onSuccess(newOne);
                } else {
                    listener.onSuccess(null);
                }
            } catch (Throwable e) {
                Log.e(TAG, "Call onSuccess exception", e);
            }
        }
    }

    @Override
    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest(QueryCSupportedAreaListResultOutDo_.class);
    }

}
