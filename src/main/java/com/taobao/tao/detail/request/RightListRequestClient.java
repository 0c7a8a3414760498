/*
 * Queries order services through mtop.order.queryOrderService version 3.1 for the given service
 * ids and hands the listener a RightListModel. execute asks the SDK to map the reply onto
 * RightListResult, and onSuccess unwraps its data.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.detail.model.right.RightListModel;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RightListRequestClient extends MtopRequestClient<ServiceIdsRequestParams, RightListModel> {

    private final static String API_NAME = "mtop.order.queryOrderService";
    private final static String API_VERSION = "3.1";






    public RightListRequestClient(ServiceIdsRequestParams params, String ttid,
                        MtopRequestListener<RightListModel> listener) {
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
    public void execute() {
        // Without mRemoteBusiness nothing is sent and no callback follows.
        if(mRemoteBusiness != null){
            mRemoteBusiness.startRequest(RightListResult.class);
        }
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        RightListResult rightListResult = null;
        if(baseOutDo != null){
            // The cast relies on the SDK producing RightListResult as requested in execute. A null
            // output reaches the listener as null data.
            rightListResult = (RightListResult) baseOutDo;
        }
        MtopRequestListener<RightListModel> listener = mRequestListenerRef.get();
        if(listener != null){
            if(rightListResult != null){
                listener.onSuccess(rightListResult.getData());
            }else{
                listener.onSuccess(null);
            }
        }

    }
}
