/*
 * Sends a DWRequest through the mtop RemoteBusiness client and maps its callbacks back to an
 * IDWNetworkListener. sendRequest builds the MtopRequest with buildRequest and registers a
 * listener whose three callbacks each convert the MtopResponse through buildResponse. It then sets
 * the JSON type and optional request context and starts the call; success goes to onSuccess, and
 * business and system errors go to onError.
 */
package com.taobao.avplayer;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.common.IDWNetworkAdapter;
import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.core.model.DWRequest;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.HashMap;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.JsonTypeEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.MtopBuilder;
import mtopsdk.mtop.util.ReflectUtil;

public class DWNetworkAdapter implements IDWNetworkAdapter,IMTOPDataObject{

    @Override
    public boolean sendRequest(final IDWNetworkListener listener, DWRequest request) {
        // A null request starts nothing and reports false, with no listener callback.
        if(request == null) {
            return false;
        }
        // Responses are asked for in ORIGINALJSON form so that buildResponse can parse the raw
        // bytes itself.
        RemoteBusiness business = RemoteBusiness.build(buildRequest(request))

                .registeListener((MtopListener) new IRemoteBaseListener(){
                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        // A success with no response object becomes an error with a null
                        // DWResponse, sent only if a listener exists.
                        if(mtopResponse == null) {
                            if (listener != null) {
                                listener.onError(i, o, null);
                            }
                        }
                        else {
                            listener.onSuccess(i, o, buildResponse(mtopResponse));
                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        listener.onError(i,o,buildResponse(mtopResponse));
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        listener.onError(i,o,buildResponse(mtopResponse));
                    }
                });
        ((MtopBuilder) business).setJsonType(JsonTypeEnum.ORIGINALJSON);
        if (request.requestContext != null) {
            ((MtopBuilder) business).reqContext(request.requestContext);
        }

        // Returns true as soon as the call is started; the result arrives only through the
        // listener.
        business.startRequest(request.requestType,request.responseClass);
        return true;
    }

    /**
     * Copies the HTTP code, return code and message, then parses the byte body as JSON and keeps
     * only its data entry; a null response gives null, and an absent body leaves data unset.
     */
    final DWResponse buildResponse(MtopResponse response) {
        if(response == null) {
            return null;
        }
        DWResponse dwResponse = new DWResponse();
        dwResponse.httpCode = response.getResponseCode();
        dwResponse.errorCode = response.getRetCode();
        dwResponse.errorMsg = response.getRetMsg();

        if(response.getBytedata() != null) {
            HashMap map = JSONObject.parseObject(response.getBytedata(), HashMap.class);
            if (map != null) {
                dwResponse.data = (JSONObject) map.get("data");
            }
        }
        return dwResponse;
    }

    /**
     * Maps the API name, version and needLogin flag, keeping paramMap both as the raw dataParams
     * and serialized into the data string.
     */
    private MtopRequest buildRequest(DWRequest request) {
        MtopRequest mtop = new MtopRequest();
        mtop.setApiName(request.apiName);
        mtop.setVersion(request.apiVersion);
        mtop.setNeedEcode(request.needLogin);
        mtop.dataParams = request.paramMap;
        mtop.setData(ReflectUtil.converMapToDataStr(mtop.dataParams));
        return mtop;
    }

}
