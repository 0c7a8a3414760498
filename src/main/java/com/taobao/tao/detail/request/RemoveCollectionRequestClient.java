/*
 * Removes an item from the user's favorites through com.taobao.mcl.fav.delcollect version 2.0,
 * with ecode and a session required on the request. No output type is parsed: onSuccess passes the
 * raw MtopResponse straight to the listener.
 */
package com.taobao.tao.detail.request;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class RemoveCollectionRequestClient extends MtopRequestClient<FavoriteItemParams, MtopResponse> {

    private static final String API_NAME = "com.taobao.mcl.fav.delcollect";
    private static final String API_VERSION = "2.0";




    public RemoveCollectionRequestClient(FavoriteItemParams params, String ttid,
                                            MtopRequestListener<MtopResponse> listener) {
        super(params, ttid, listener);
    }

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // super runs first so the base configuration stays in place before the two flags are set.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // If the reference yields no listener, the response is dropped.
        MtopRequestListener<MtopResponse> listener = mRequestListenerRef.get();
        if(listener != null){
            listener.onSuccess(mtopResponse);
        }
    }


}
