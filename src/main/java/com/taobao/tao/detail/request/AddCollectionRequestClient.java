/*
 * Client for the com.taobao.mcl.fav.addCollect API, version 2.0, built from FavoriteItemParams.
 * Requests require ecode and a session, and a successful call passes the raw MtopResponse straight
 * to the listener.
 */
package com.taobao.tao.detail.request;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AddCollectionRequestClient extends MtopRequestClient<FavoriteItemParams, MtopResponse> {

    private static final String API_NAME = "com.taobao.mcl.fav.addCollect";

    private static final String API_VERSION = "2.0";

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    public AddCollectionRequestClient(FavoriteItemParams data, String pageName,
                                      MtopRequestListener<MtopResponse> mtopRequestListener) {
        super(data, pageName, mtopRequestListener);
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // Base settings are applied first, and then ecode and session are required on top.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        // If the listener reference yields null, the response is discarded.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if(requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }
}
