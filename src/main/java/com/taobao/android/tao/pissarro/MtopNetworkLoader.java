/*
 * Adapts generic network requests to mtop calls. sendRequest builds an MtopRequest from the
 * Request, wraps it in a RemoteBusiness, sets protocol, method and flags, and then starts it. The
 * registered callback turns each MtopResponse into a NetworkResponse through convertResponse and
 * hands it to the caller's listener. No state is kept between calls.
 */
package com.taobao.android.tao.pissarro;

import com.taobao.android.pissarro.adaptive.network.IRemoteListener;
import com.taobao.android.pissarro.adaptive.network.NetworkLoader;
import com.taobao.android.pissarro.adaptive.network.NetworkResponse;
import com.taobao.android.pissarro.adaptive.network.Request;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

import mtopsdk.mtop.common.MtopListener;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;

import org.json.JSONException;
import org.json.JSONObject;

public class MtopNetworkLoader implements NetworkLoader {

    @Override
    public void sendRequest(final Request request, final IRemoteListener listener) {
        RemoteBusiness mBusiness = RemoteBusiness.build(buildMtopRequest(request));
        // Both business errors and system errors reach the caller's onError, so the caller sees
        // only two outcomes: success or error.
        mBusiness.registeListener((MtopListener) new IRemoteBaseListener() {

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                listener.onError(convertResponse(mtopResponse));
            }

            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                listener.onSuccess(convertResponse(mtopResponse));
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                listener.onError(convertResponse(mtopResponse));
            }

        });
        mBusiness.protocol(ProtocolEnum.HTTPSECURE);
        // Only POST and GET are mapped; any other request type leaves the RemoteBusiness default
        // method in place.
        if (request.getType() == Request.RequestType.POST) {
            mBusiness.reqMethod(MethodEnum.POST);
        } else if (request.getType() == Request.RequestType.GET) {
            mBusiness.reqMethod(MethodEnum.GET);
        }
        if (request.isNeedWua()) {
            mBusiness.useWua();
        }
        // The business id is a fixed value here, not taken from the Request.
        mBusiness.setBizId(82);
        mBusiness.startRequest();
    }

    private MtopRequest buildMtopRequest(Request request) {
        MtopRequest mRequest = new MtopRequest();
        mRequest.setApiName(request.getApiName());
        mRequest.setVersion(request.getVersion());
        mRequest.setNeedEcode(request.isNeedEcode());
        mRequest.setNeedSession(request.isNeedSession());
        Map<String, Serializable> params = request.getParameters();
        // A null or empty parameter map leaves the request data untouched. Otherwise each entry is
        // merged into the JSON parsed from the request's current data, and the result is written
        // back as a string. putOpt skips an entry whose value is null, so parameters a=1 and
        // b=null yield {"a":1}.
        if (params != null && !params.isEmpty()) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(mRequest.getData());
                Iterator<Map.Entry<String, Serializable>> iter = params.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, Serializable> data = iter.next();
                    jsonObject.putOpt(data.getKey(), data.getValue());
                }
                mRequest.setData(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return mRequest;
    }

    private NetworkResponse convertResponse(MtopResponse mtopResponse) {
        NetworkResponse networkResponse = new NetworkResponse();
        // The status code, return code and return message are copied in every case. The body is
        // decoded as UTF-8 only when byte data is present, so a response with no bytes gives a
        // NetworkResponse whose data was never set.
        networkResponse.setStatusCode(mtopResponse.getResponseCode());
        networkResponse.setErrorCode(mtopResponse.getRetCode());
        networkResponse.setErrorMsg(mtopResponse.getRetMsg());
        if (mtopResponse.getBytedata() != null) {
            String result = null;
            try {
                result = new String(mtopResponse.getBytedata(), "UTF-8");
                networkResponse.setData(result);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return networkResponse;
    }

}
