// Stand-in for the sign-in SDK's com.ali.user.mobile.service.RpcService: sends a RpcRequest through the mtop client and
// binds the answer's data to the caller's type; null when the gateway refuses.
package com.ali.user.mobile.service;

import com.ali.user.mobile.rpc.RpcRequest;
import com.alibaba.fastjson.JSON;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class RpcService {

    public <T> T post(RpcRequest request, Class<T> dataClass, String userId) {
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(request.API_NAME);
        mtopRequest.setVersion(request.VERSION);
        mtopRequest.setNeedSession(request.NEED_SESSION);
        mtopRequest.setNeedEcode(request.NEED_ECODE);
        mtopRequest.setData(JSON.toJSONString(request.params));
        MtopResponse response = Mtop.instance(null).build(mtopRequest, null).syncRequest();
        if (!response.isApiSuccess() || response.getDataJsonObject() == null) {
            return null;
        }
        return JSON.parseObject(response.getDataJsonObject().toString(), dataClass);
    }
}
