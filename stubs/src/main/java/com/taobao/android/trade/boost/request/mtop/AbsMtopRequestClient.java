// Stand-in for the trade SDK's AbsMtopRequestClient (outside code that nobody holds): builds the mtop request from the client's api, version and parameters and sends it through the mtop stand-in (RemoteBusiness) to the server stand-in; subclasses read the answer in onSuccess.
package com.taobao.android.trade.boost.request.mtop;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import java.lang.ref.WeakReference;
import java.util.Map;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class AbsMtopRequestClient<P extends MtopRequestParams, R> implements IRemoteBaseListener {

    protected P mParams;
    public String mTTID;
    public WeakReference<MtopRequestListener<R>> mRequestListenerRef = new WeakReference<>(null);
    protected boolean isRequesting;
    protected RemoteBusiness mRemoteBusiness;

    public AbsMtopRequestClient() {
    }

    public AbsMtopRequestClient(P params, String ttid, MtopRequestListener<R> listener) {
        this.mParams = params;
        this.mTTID = ttid;
        this.mRequestListenerRef = new WeakReference<>(listener);
    }

    protected abstract String getApiName();

    protected abstract String getApiVersion();

    protected String getUnitStrategy() {
        return "";
    }

    public void execute(P params, MtopRequestListener<R> listener, String ttid) {
        this.mParams = params;
        this.mTTID = ttid;
        this.mRequestListenerRef = new WeakReference<>(listener);
        execute();
    }

    /** Sends the request through the mtop client; the answer comes back to onSuccess / onError on the main looper. */
    public void execute() {
        buildRemoteBusiness();
        isRequesting = true;
        sendRequest(mRemoteBusiness);
    }

    /** Builds mRemoteBusiness for the current api, version and parameters, answering to this client. */
    protected void buildRemoteBusiness() {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(getApiName());
        mtopRequest.setVersion(getApiVersion());
        setupMtopRequest(mtopRequest);
        mRemoteBusiness = RemoteBusiness.build(mtopRequest, mTTID);
        mRemoteBusiness.registeListener(this);
        setupRemoteBusiness(mRemoteBusiness);
    }

    protected void setupMtopRequest(MtopRequest mtopRequest) {
        Map<String, String> data = mParams != null ? mParams.toMap() : null;
        if (data != null) {
            mtopRequest.dataParams = data;
            mtopRequest.setData(JSON.toJSONString(data));
        }
    }

    protected void setupRemoteBusiness(RemoteBusiness remoteBusiness) {
    }

    protected void sendRequest(RemoteBusiness remoteBusiness) {
        remoteBusiness.startRequest();
    }

    public void cancel() {
        isRequesting = false;
        if (mRemoteBusiness != null) {
            mRemoteBusiness.cancelRequest();
        }
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object requestContext) {
        isRequesting = false;
        MtopRequestListener<R> listener = mRequestListenerRef.get();
        if (listener != null) {
            listener.onFailure(response);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
        isRequesting = false;
        MtopRequestListener<R> listener = mRequestListenerRef.get();
        if (listener != null) {
            listener.onSystemFailure(response);
        }
    }
}
