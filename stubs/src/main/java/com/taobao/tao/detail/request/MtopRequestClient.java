// Stand-in for the older detail SDK's request base (com.taobao.tao.detail.request.MtopRequestClient), outside code that
// no part holds: the held clients of that package extend it. It builds the mtop request from the client's api, version
// and parameters and sends it through the mtop stand-in (RemoteBusiness); the answer comes back to the client's onSuccess,
// a failure to its listener's onFailure.
package com.taobao.tao.detail.request;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class MtopRequestClient<P extends MtopRequestParams, R> implements IRemoteBaseListener {

    protected P mParams;

    protected String mTTID;

    protected WeakReference<MtopRequestListener<R>> mRequestListenerRef;

    protected RemoteBusiness mRemoteBusiness;

    public MtopRequestClient(P params, String ttid, MtopRequestListener<R> listener) {
        this.mParams = params;
        this.mTTID = ttid;
        this.mRequestListenerRef = new WeakReference<MtopRequestListener<R>>(listener);
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(getApiName());
        mtopRequest.setVersion(getApiVersion());
        configMtopRequest(mtopRequest);
        mRemoteBusiness = RemoteBusiness.build(mtopRequest, ttid);
        mRemoteBusiness.registeListener(this);
        configRemoteBusiness(mRemoteBusiness);
    }

    protected abstract String getApiName();

    protected abstract String getApiVersion();

    protected void configMtopRequest(MtopRequest mtopRequest) {
        Map<String, String> data = mParams != null ? mParams.toMap() : null;
        if (data != null) {
            mtopRequest.dataParams = data;
            mtopRequest.setData(JSON.toJSONString(data));
        }
    }

    protected void configRemoteBusiness(RemoteBusiness remoteBusiness) {
    }

    public void execute() {
        mRemoteBusiness.startRequest();
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object requestContext) {
        MtopRequestListener<R> listener = mRequestListenerRef.get();
        if (listener != null) {
            listener.onFailure(response);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
        onError(requestType, response, requestContext);
    }
}
