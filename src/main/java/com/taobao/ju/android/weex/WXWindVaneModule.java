/*
 * Lets Weex pages issue MTOP network requests. call takes the request JSON from the page's
 * argument, and parseParams turns it into server parameters with defaults. buildRequest and
 * buildRemoteBusiness configure the request, and sendMtop starts it and hands the raw response
 * body to the page's callback. Replies go through WXBridgeManager with the instance id captured
 * before the request starts.
 */
package com.taobao.ju.android.weex;

import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.verify.Verifier;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;
import com.taobao.weex.module.stream.TBServerParams;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Iterator;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.domain.ProtocolEnum;
import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class WXWindVaneModule extends WXModule {

	private static final String TAG = WXWindVaneModule.class.getSimpleName();

	WVPluginEntryManager entryManager;

	public WXWindVaneModule() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * obj must be JSON whose data field is itself a JSON string, as in {"data":"{\"api\":\"x\"}"}.
	 * An empty obj, a missing data field or a parse error ends without a callback, and the error
	 * is only logged.
	 */
	@WXModuleAnno
	public void call(String obj, String callback) {
		try {
			if (!TextUtils.isEmpty(obj)) {
				JSONObject json = new JSONObject(obj);
				String params = json.optString("data");
				if(!TextUtils.isEmpty(params)){
					sendMtop(mWXSDKInstance, params, callback);
				}
			}
		} catch (Exception e) {
			JuLog.e(TAG,e);
		}
	}

	private void sendMtop(final WXSDKInstance instance, String param,
			final String callback) {
		if (WXEnvironment.isApkDebugable()) {
			WXLogUtils.d("sendMtop >>> " + param);
		}
		if (instance != null) {
			final String instanceId = instance.getInstanceId();
			TBServerParams tbServerParams = parseParams(param);
			// Unparsable parameters still answer the page, with an empty JSON object, so it is not
			// left waiting.
			if (tbServerParams == null) {
				WXBridgeManager.getInstance().callback(instanceId, callback, "{}");
				return;
			}
			MtopRequest request = buildRequest(tbServerParams);
			RemoteBusiness business = buildRemoteBusiness(request, tbServerParams);
			// Success and error both pass the response body through unchanged as a string, or "{}"
			// when there is no body, so the page has to inspect the payload to tell the two apart.
			IRemoteListener listener = new IRemoteListener() {

				public void onError(int type, MtopResponse mtopResponse,
						Object o) {
					
						WXBridgeManager.getInstance().callback(
								instanceId,
								callback,
								mtopResponse.getBytedata() == null ? "{}"
										: new String(mtopResponse.getBytedata()));
				}

				public void onSuccess(int type, MtopResponse mtopResponse,
						BaseOutDo baseOutDo, Object o) {

						WXBridgeManager.getInstance().callback(
								instanceId,
								callback,
								mtopResponse.getBytedata() == null ? "{}"
										: new String(mtopResponse.getBytedata()));
				}
			};

			business.registeListener(listener).startRequest();
		}
	}

	private MtopRequest buildRequest(TBServerParams tbServerParams) {
		MtopRequest mtopRequest = new MtopRequest();
		mtopRequest.setApiName(tbServerParams.api);
		mtopRequest.setVersion(tbServerParams.v);
		mtopRequest.setNeedEcode(tbServerParams.ecode);
		mtopRequest.dataParams = tbServerParams.getData();
		// The parameters are kept on the request both as a map and in string form.
		String str = ReflectUtil.converMapToDataStr(mtopRequest.dataParams);
		mtopRequest.setData(str);
		return mtopRequest;
	}

	private RemoteBusiness buildRemoteBusiness(MtopRequest mtopRequest,
			TBServerParams tbServerParams) {
		// optString yields an empty string for a missing ttid, which selects the app's configured
		// ttid.
		String ttid = TextUtils.isEmpty(tbServerParams.ttid) ? AliConfigAdapter
				.getTtid() : tbServerParams.ttid;
		RemoteBusiness business = RemoteBusiness.build(mtopRequest, ttid)
				.setBizId(70);
		if (tbServerParams.isHttps) {
			business.protocol(ProtocolEnum.HTTPSECURE);
		} else {
			business.protocol(ProtocolEnum.HTTP);
		}
		business.useCache();
		// A timer of zero or less sets no timeout here, leaving the library's own setting in
		// place.
		if (tbServerParams.timer > 0) {
			business.setConnectionTimeoutMilliSecond(tbServerParams.timer);
		}
		if (tbServerParams.isSec) {
			business.useWua();
		}
		if (tbServerParams.post) {
			business.reqMethod(MethodEnum.POST);
		} else {
			business.reqMethod(MethodEnum.GET);
		}
		return business;
	}

	/**
	 * Only api is required: when it is missing, getString throws and the method returns null. The
	 * other fields default to version "*", GET, no ecode, plain HTTP, isSec on and timer 500. For
	 * {"api":"a.b","param":{"id":7}} this gives version "*", GET, isSec true and data id="7",
	 * because getString turns nested values into strings.
	 */
	private TBServerParams parseParams(String param) {
		TBServerParams tbServerParams = null;
		try {
			tbServerParams = new TBServerParams();
			JSONObject jsonObject = new JSONObject(param);
			tbServerParams.api = jsonObject.getString("api");
			tbServerParams.v = jsonObject.optString("v", "*");
			tbServerParams.post = jsonObject.optInt("post", 0) != 0;
			tbServerParams.ecode = jsonObject.optInt("ecode", 0) != 0;
			tbServerParams.isSec = jsonObject.optInt("isSec", 1) != 0;
			tbServerParams.isHttps = jsonObject.optInt("isHttps", 0) != 0;
			tbServerParams.ttid = jsonObject.optString("ttid");
			tbServerParams.timer = jsonObject.optInt("timer", 500);
			JSONObject paramsObj = jsonObject.optJSONObject("param");
			if (paramsObj != null) {
				Iterator<String> it = paramsObj.keys();
				while (it.hasNext()) {
					String key = it.next();
					tbServerParams.addData(key, paramsObj.getString(key));
				}
			}
		} catch (JSONException e) {
			WXLogUtils.e("parseParams error, param=" + param);
			tbServerParams = null;
		}
		return tbServerParams;
	}

}
