/*
 * Queries the supported-area list from com.taobao.detail.c.arealist version 1.0 and passes the
 * decoded AreaInfoNewModel to the listener. execute asks the SDK to parse the reply into
 * QuerySupportedAreaListResult, and onSuccess unwraps its data.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QueryCSupportedAreaListRequestClient extends MtopRequestClient<IdAreaRequestParams, AreaInfoNewModel> {

    private final static String API_VERSION = "1.0";
    private final static String API_NAME = "com.taobao.detail.c.arealist";






    public QueryCSupportedAreaListRequestClient(IdAreaRequestParams params, String ttid,
                        MtopRequestListener<AreaInfoNewModel> listener) {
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
    public void execute(){
        // When mRemoteBusiness is null, execute does nothing and no listener callback follows.
        if(mRemoteBusiness != null){
            mRemoteBusiness.startRequest(QuerySupportedAreaListResult.class);
        }
    }

    @Override
    public void onSuccess(int i,final MtopResponse mtopResponse, final BaseOutDo baseOutDo,
                          Object o) {
        QuerySupportedAreaListResult querySupportedAreaResult = null;
        // Because of the instanceof check, null or any other output type reaches the listener as
        // null instead of throwing a ClassCastException.
        if(baseOutDo instanceof QuerySupportedAreaListResult){
            querySupportedAreaResult = (QuerySupportedAreaListResult) baseOutDo;
        }

        MtopRequestListener<AreaInfoNewModel> listener = mRequestListenerRef.get();
        if(listener != null){
            if(querySupportedAreaResult != null){
                listener.onSuccess(querySupportedAreaResult.getData());
            }else{
                listener.onSuccess(null);
            }
        }
    }
}
