/*
 * Client for the mtop.trade.addBag API, version 3.0, built on MtopRequestClient. It marks the
 * request as needing ecode and a session and sends it by POST. On success it forwards the raw
 * MtopResponse to the listener, if the reference still yields one.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class AddBagRequestClient extends MtopRequestClient<AddBagParams, MtopResponse> {

    private static final String API_NAME = "mtop.trade.addBag";

    private static final String API_VERSION = "3.0";

    @Override
    protected String getApiName() {
        return API_NAME;
    }

    @Override
    protected String getApiVersion() {
        return API_VERSION;
    }

    public AddBagRequestClient(AddBagParams data, String pageName,
                               MtopRequestListener<MtopResponse> mtopRequestListener) {
        super(data, pageName, mtopRequestListener);
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        // When the reference yields null, the response is dropped without notice.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if(requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }

    @Override
    protected void configMtopRequest(MtopRequest mtopRequest) {
        // The superclass runs first so its base configuration stays in place and these flags are
        // added on top.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        super.configRemoteBusiness(remoteBusiness);
        // POST is set after the superclass call, so it takes precedence over any method chosen
        // there.
        remoteBusiness.reqMethod(MethodEnum.POST);
    }
}
