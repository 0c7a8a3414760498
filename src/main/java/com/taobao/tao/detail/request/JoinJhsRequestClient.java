/*
 * Client for the mtop.ju.group.join API, version 5.0, built from ItemActionRequestParams. The
 * request requires ecode and a session, and useWua is called on the remote business. On success
 * the raw MtopResponse is forwarded to the listener.
 */
package com.taobao.tao.detail.request;

import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 参加聚划算活动
 */
public class JoinJhsRequestClient extends MtopRequestClient<ItemActionRequestParams, MtopResponse> {

    private static final String API_NAME = "mtop.ju.group.join";

    private static final String API_VERSION = "5.0";

    public JoinJhsRequestClient(ItemActionRequestParams data, String pageName,
                             MtopRequestListener<MtopResponse> mtopRequestListener) {
        super(data, pageName, mtopRequestListener);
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
        // Base settings come first, and then ecode and session are required.
        super.configMtopRequest(mtopRequest);
        mtopRequest.setNeedEcode(true);
        mtopRequest.setNeedSession(true);
    }

    @Override
    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
        super.configRemoteBusiness(remoteBusiness);
        remoteBusiness.useWua();
    }

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object e) {
        // A null listener from the reference means the response is dropped.
        MtopRequestListener<MtopResponse> requestListener = mRequestListenerRef.get();
        if(requestListener != null) {
            requestListener.onSuccess(mtopResponse);
        }
    }
}
