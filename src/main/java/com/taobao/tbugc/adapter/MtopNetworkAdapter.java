/*
 * Sends UGC network requests through the Mtop remote business layer. sendRequest converts the
 * generic request into an MtopRequest and registers a listener that maps each Mtop callback back
 * to a NetworkResponse. It fixes the protocol to secure HTTP and the method to POST, then starts
 * the request. System errors and business errors both reach the caller's onError, so the caller
 * can tell them apart only by the status and error codes copied into the response.
 */
package com.taobao.tbugc.adapter;

import com.taobao.android.ugc.adapter.INetworkAdapter;
import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;
import com.taobao.android.ugc.adapter.network.NetworkResponse;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class MtopNetworkAdapter implements INetworkAdapter {


    @Override
    public void sendRequest(NetworkRequest networkRequest, final IRemoteListener listener) {
        // All three callbacks ignore their int and Object arguments and pass on only the converted
        // MtopResponse.
        RemoteBusiness business = RemoteBusiness.build(toMtopRequest(networkRequest)).registeListener(new IRemoteBaseListener() {
            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                listener.onError(toNetworkResponse(mtopResponse));
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                listener.onSuccess(toNetworkResponse(mtopResponse));
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                listener.onError(toNetworkResponse(mtopResponse));
            }
        });
        business.protocol(ProtocolEnum.HTTPSECURE);
        business.reqMethod(MethodEnum.POST);
        if (networkRequest.isNeedWua()) {
            business.useWua();
        }
        business.setBizId(82);
        business.startRequest();
    }

    /**
     * Copies the response code, ret code and message, and decodes the raw bytes as UTF-8 text;
     * with no bytes the data stays unset. If decoding throws, the trace is printed and the
     * response is still returned, without data.
     */
    NetworkResponse toNetworkResponse(MtopResponse mtopResponse){
        NetworkResponse response = new NetworkResponse();
        response.setStatusCode(mtopResponse.getResponseCode());
        response.setErrorCode(mtopResponse.getRetCode());
        response.setErrorMsg(mtopResponse.getRetMsg());
        if (mtopResponse.getBytedata() != null){
            try {
                response.setData(new String(mtopResponse.getBytedata(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return response;
    }


    /**
     * Copies the API name, version and encode and session flags, then merges the parameters into
     * the JSON parsed from the request's current data string. For example, if that data is "{}",
     * parameters {itemId=5} give "{"itemId":5}". A null or empty map leaves the data untouched,
     * putOpt skips null values, and a JSON error skips setData, so the data stays as it was.
     */
    private MtopRequest toMtopRequest(NetworkRequest networkRequest){


        MtopRequest request = new MtopRequest();
        request.setApiName(networkRequest.getApiName());
        request.setVersion(networkRequest.getVersion());
        request.setNeedEcode(networkRequest.isNeedEcode());
        request.setNeedSession(networkRequest.isNeedSession());
        Map<String,Serializable> parameters = networkRequest.getParameters();
        if (parameters != null && !parameters.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(request.getData());
                for (Map.Entry<String,Serializable> entry : parameters.entrySet()){
                    jsonObject.putOpt(entry.getKey(),entry.getValue());
                }
                request.setData(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return request;
    }
}
