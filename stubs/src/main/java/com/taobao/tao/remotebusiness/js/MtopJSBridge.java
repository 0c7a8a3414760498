// Stand-in for the mtop client's JS bridge (com.taobao.tao.remotebusiness.js): sends a page's request, given as the
// page's fields (api, v, ecode, param), through the mtop client, and hands the answer, success or failure, to the
// listener on the main thread.
package com.taobao.tao.remotebusiness.js;

import com.alibaba.fastjson.JSON;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public final class MtopJSBridge {
    private MtopJSBridge() {
    }

    public interface MtopJSListener {
        void onResult(MtopResponse response);
    }

    public static void sendMtopRequest(Map<String, Object> params, final MtopJSListener listener) {
        MtopRequest request = new MtopRequest();
        request.setApiName(String.valueOf(params.get("api")));
        Object version = params.get("v");
        request.setVersion(version == null ? "*" : String.valueOf(version));
        Object ecode = params.get("ecode");
        boolean needEcode = ecode != null && !"0".equals(String.valueOf(ecode)) && !"false".equals(String.valueOf(ecode));
        request.setNeedEcode(needEcode);
        request.setNeedSession(needEcode);
        Object param = params.get("param");
        request.setData(param == null ? "{}" : param instanceof String ? (String) param : JSON.toJSONString(param));
        RemoteBusiness.build(request).registeListener(new IRemoteListener() {
            @Override
            public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
                listener.onResult(response);
            }

            @Override
            public void onError(int requestType, MtopResponse response, Object context) {
                listener.onResult(response);
            }
        }).startRequest();
    }
}
