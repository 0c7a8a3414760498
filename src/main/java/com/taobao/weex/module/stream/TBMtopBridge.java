/*
 * Sends MTOP API calls that a script describes as a JSON string, and returns the raw response body
 * to the script's callback. The instance overload parses the JSON into TBServerParams and copies
 * any cached location into XState. It then delegates to the params overload, which builds an
 * MtopRequest, wraps it in a configured RemoteBusiness and starts it with the listener. Success
 * and error both pass back the same body or "{}", so the script cannot tell them apart by the
 * callback alone.
 */
package com.taobao.weex.module.stream;

import android.text.TextUtils;

import com.taobao.location.client.TBLocationClient;
import com.taobao.location.common.TBLocationDTO;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.tao.util.TaoHelper;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Iterator;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.util.ReflectUtil;
import mtopsdk.xstate.XState;

import org.json.JSONException;
import org.json.JSONObject;

public class TBMtopBridge {

  public static void sendMtop(WXSDKInstance instance, String param, String callback) {
    // Logging happens before the null-instance check, so debug builds log even calls that are then
    // dropped.
    if(WXEnvironment.isApkDebugable()) {
      WXLogUtils.d("sendMtop >>> " + param);
    }
    if(instance == null) {
      return;
    }
    final String instanceId = instance.getInstanceId();
    TBServerParams params = parseParams(param);
    // A null result means the JSON was malformed or lacked "api"; the callback still fires, with
    // "{}".
    if(params == null) {
      WXBridgeManager.getInstance().callback(instanceId, callback, "{}");
    } else {
      // With no cached fix, the lat and lng values in XState are left as they were.
      TBLocationDTO dto = TBLocationClient.getCacheLocation();
      if(dto != null){
        XState.setValue("lat", dto.getLatitude());
        XState.setValue("lng", dto.getLongitude());
      }
      final String callbackId = callback;
      sendMtop(params, new IRemoteListener() {
        @Override
        public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
          WXBridgeManager.getInstance().callback(instanceId, callbackId, mtopResponse.getBytedata() == null ? "{}" : new String(mtopResponse.getBytedata()));
        }

        @Override
        public void onError(int i, MtopResponse mtopResponse, Object o) {
          // The error path deliberately mirrors onSuccess: the body is handed back unchanged.
          WXBridgeManager.getInstance().callback(instanceId, callbackId, mtopResponse.getBytedata() == null ? "{}" : new String(mtopResponse.getBytedata()));
        }
      });
    }
  }

  public static void sendMtop(TBServerParams params, IRemoteListener listener) {
    // A null params or listener makes this a silent no-op, with no callback.
    if(params != null && listener != null) {
      MtopRequest request = buildRequest(params);
      buildRemoteBusiness(request, params).registeListener(listener).startRequest();
    }
  }

  private static MtopRequest buildRequest(TBServerParams params) {
    MtopRequest request = new MtopRequest();
    request.setApiName(params.api);
    request.setVersion(params.v);
    request.setNeedEcode(params.ecode);
    request.dataParams = params.getData();
    // The map is also flattened into a data string, because the request carries both forms.
    String data = ReflectUtil.converMapToDataStr(request.dataParams);
    request.setData(data);
    return request;
  }

  private static RemoteBusiness buildRemoteBusiness(MtopRequest request, TBServerParams params) {
    boolean https = params.isHttps;
    RemoteBusiness business = RemoteBusiness.build(request,
            TextUtils.isEmpty(params.ttid) ? TaoHelper.getTTID() : params.ttid).setBizId(70);
    if(https) {
      business.protocol(ProtocolEnum.HTTPSECURE);
    } else {
      business.protocol(ProtocolEnum.HTTP);
    }
    business.useCache();
    // parseParams defaults timer to 500, so 500 ms applies unless the JSON says otherwise; zero or
    // negative keeps the library's own timeout.
    if(params.timer > 0) {
      business.setConnectionTimeoutMilliSecond(params.timer);
    }
    if(params.isSec) {
      business.useWua();
    }
    business.reqMethod(params.post ? MethodEnum.POST : MethodEnum.GET);
    return business;
  }

  private static TBServerParams parseParams(String body) {
    try {
      TBServerParams params = new TBServerParams();
      JSONObject object = new JSONObject(body);
      // getString throws when "api" is absent, which sends control to the catch and makes the
      // method return null.
      params.api = object.getString("api");
      params.v = object.optString("v", "*");
      params.post = object.optInt("post", 0) != 0;
      params.ecode = object.optInt("ecode", 0) != 0;
      // isSec defaults to 1, so security signing stays on unless the JSON sends 0; post, ecode and
      // isHttps default to off.
      params.isSec = object.optInt("isSec", 1) != 0;
      params.isHttps = object.optInt("isHttps", 0) != 0;
      params.ttid = object.optString("ttid");
      params.timer = object.optInt("timer", 500);
      JSONObject eo = object.optJSONObject("param");
      if(eo != null) {
        Iterator<String> it = eo.keys();
        while (it.hasNext()) {
          String key = it.next();
          // Each "param" entry is read with getString; one failing value aborts the whole parse
          // rather than skipping that key.
          params.addData(key, eo.getString(key));
        }
      }
      return params;
    } catch (JSONException e) {
      WXLogUtils.e("parseParams error, param=" + body);
      return null;
    }
  }
}
