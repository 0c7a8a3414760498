// Stand-in for the order SDK's mtop request client (not in the tree): sends the call through the mtop client
// stand-in (RemoteBusiness), with the user's session, and reports to the listener on the main looper.
package com.taobao.order.network;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class OrderRequestClient implements RequestClient {

    private String api;
    private String version;
    private String ttid;
    private Map<String, String> params;
    private RequestClientListener listener;
    private RemoteBusiness business;

    @Override
    public void initParam(String api, String version, String ttid, Map<String, String> params, RequestClientListener listener) {
        this.api = api;
        this.version = version;
        this.ttid = ttid;
        this.params = params == null ? new HashMap<String, String>() : params;
        this.listener = listener;
    }

    @Override
    public void onStartRequest() {
        if (api == null || version == null) {
            if (listener != null) {
                listener.parseParamError(api == null ? "api" : "version", "missing", params);
            }
            return;
        }
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setNeedSession(true);
        request.setData(JSON.toJSONString(params));
        request.dataParams = params;
        business = RemoteBusiness.build(request, ttid);
        business.registeListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                if (listener != null) {
                    listener.onSuccess(response, outDo, context, params);
                }
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                if (listener != null) {
                    listener.onError(response, context, params);
                }
            }

            @Override
            public void onSystemError(int requestType, MtopResponse response, Object context) {
                if (listener != null) {
                    listener.onSystemError(response, context, params);
                }
            }
        });
        if (listener != null) {
            listener.onStart(params);
        }
        business.startRequest();
    }

    @Override
    public void onCancelRequest() {
        if (business != null) {
            business.cancelRequest();
        }
    }
}
