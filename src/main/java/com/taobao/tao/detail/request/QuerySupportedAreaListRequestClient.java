/*
 * Fetches the supported-area list from com.taobao.detail.arealist version 1.0 for an
 * IdAreaRequestParams and hands the listener an AreaInfoNewModel. The SDK is told to map the reply
 * onto QuerySupportedAreaListResult, and onSuccess unwraps its data field.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class QuerySupportedAreaListRequestClient extends MtopRequestClient<IdAreaRequestParams, AreaInfoNewModel> {

    private final static String API_VERSION = "1.0";
    private static String API_NAME = "com.taobao.detail.arealist";

    public QuerySupportedAreaListRequestClient(IdAreaRequestParams params, String ttid,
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
        // A null mRemoteBusiness makes execute a no-op, so the listener is never called back.
        if(mRemoteBusiness != null){
            mRemoteBusiness.startRequest(QuerySupportedAreaListResult.class);
        }
    }

    @Override
    public void onSuccess(int i,final MtopResponse mtopResponse, final BaseOutDo baseOutDo,
                          Object o) {
        QuerySupportedAreaListResult querySupportedAreaListResult = null;
        // Null or an unexpected output type is passed on as null data rather than throwing.
        if(baseOutDo instanceof QuerySupportedAreaListResult){
            querySupportedAreaListResult = (QuerySupportedAreaListResult) baseOutDo;
        }

        // Every outcome that reaches a live listener goes through onSuccess, even a missing
        // result.
        MtopRequestListener<AreaInfoNewModel> listener = mRequestListenerRef.get();
        if(listener != null){
            if(querySupportedAreaListResult != null){
                listener.onSuccess(querySupportedAreaListResult.getData());
            }else{
                listener.onSuccess(null);
            }
        }
    }
}
