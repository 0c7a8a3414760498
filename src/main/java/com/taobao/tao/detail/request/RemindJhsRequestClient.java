/*
 * Adds an item to the user's collection through mtop.ju.user.collection.add version 2.0 and
 * returns the RemindResult to the listener. configMtopRequest marks the call as needing ecode and
 * a session on top of the base setup. execute asks the SDK to parse the reply into
 * RemindJhsResponse.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.jhs.RemindJhsResponse;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class RemindJhsRequestClient extends MtopRequestClient<ItemNumIdRequestParams, RemindJhsResponse.RemindResult> {

    private static final String API_NAME = "mtop.ju.user.collection.add";
    private static final String API_VERSION = "2.0";



    public RemindJhsRequestClient(ItemNumIdRequestParams params, String ttid,
                                  MtopRequestListener<RemindJhsResponse.RemindResult> listener) {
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
        // Calling super first keeps the base configuration, and the two flags are then added on
        // top of it.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    public void execute() {
        mRemoteBusiness.startRequest(RemindJhsResponse.class);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        RemindJhsResponse remindJhsResponse = null;
        if(baseOutDo != null){
            // The cast relies on the SDK producing the class passed to startRequest in execute. A
            // null output reaches the listener as null data.
            remindJhsResponse = (RemindJhsResponse) baseOutDo;
        }
        MtopRequestListener<RemindJhsResponse.RemindResult> listener = mRequestListenerRef.get();
        if(listener != null){
            if(remindJhsResponse != null){
                listener.onSuccess(remindJhsResponse.getData());
            }else{
                listener.onSuccess(null);
            }
        }

    }


}
