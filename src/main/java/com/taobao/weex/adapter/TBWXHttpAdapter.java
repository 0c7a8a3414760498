/*
 * Fetches a Weex bundle for a WXRequest. It first looks the URL up in the locally packaged app
 * content and answers at once from there; otherwise it sends the request through HttpNetwork on an
 * AsyncTask and calls the listener from that background thread. Each outcome is reported to
 * AppMonitor under the weex_bundle module, and a URL marked wh_weex=true whose reply is not
 * JavaScript is turned into an error response asking to fall back to H5.
 */
package com.taobao.weex.adapter;

import android.os.AsyncTask;
import android.taobao.util.TaoLog;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;
import android.text.TextUtils;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.http.HttpNetwork;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.tao.Globals;
import com.taobao.verify.Verifier;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;
import com.taobao.weex.network.WXRequestFactory;

import java.util.HashMap;
import java.util.Set;

public class TBWXHttpAdapter implements IWXHttpAdapter {

	private static final String TAG = "TBWXHttpAdapter";
	private static final String CACHE_ERROR_CODE = "wx_01";
	private static final String NETWORK_ERROR_CODE = "wx_02";
	public TBWXHttpAdapter() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void sendRequest(final WXRequest request, final OnHttpListener listener) {
		try {
			// Fills the shared context with the application when it is unset, before the
			// packaged-app lookup that follows.
			if(GlobalConfig.context == null) {
				GlobalConfig.context = com.taobao.tao.Globals.getApplication();
			}
			String url = request.url;
			if(!TextUtils.isEmpty(url)) {
				url = url.trim();
			}
			// A non-empty result means the URL is served from local package content; the reply
			// gets status 200 and the string's bytes in the platform default charset.
			String jsData = ZipAppUtils.getStreamByUrl(url);
			if(!TextUtils.isEmpty(jsData)) {
				WXResponse wxResponse = new WXResponse();
				wxResponse.statusCode = "200";
				wxResponse.originalData = jsData.getBytes();
				TaoLog.Loge(TAG, "PackageApp success!");
				AppMonitor.Alarm.commitSuccess("weex_bundle","cache_bundle_js", url);
				if(listener != null) {
					listener.onHttpFinish(wxResponse);
				} else {
					// With no listener, the cache hit is still logged, but as a failure with the
					// cache error code.
					AppMonitor.Alarm.commitFail("weex_bundle", "cache_bundle_js", url, CACHE_ERROR_CODE, "");
				}
			} else {
				new AsyncTask<Void, Void, Void>() {
					@Override
					protected Void doInBackground(Void... params) {
						JSONObject obj = new JSONObject();
						// The request JSON carries headers, URL and method, and the method falls
						// back to GET when it is empty or null.
						obj.put("header", request.paramMap);
						obj.put("url", request.url);
						obj.put("method", TextUtils.isEmpty(request.method) ? "GET" : request.method);
						Request networkRequest = WXRequestFactory.createRequest(JSON.toJSONString(obj));
						// Each entry of paramMap is also added to the network request as a header
						// with its string value.
						Set<String> keySet = request.paramMap.keySet();
						for(String key : keySet) {
							networkRequest.addHeader(key, request.paramMap.get(key).toString());
						}
						HttpNetwork network = new HttpNetwork(com.taobao.tao.Globals.getApplication());
						Response response = network.syncSend(networkRequest, null);
						WXResponse wxResponse = new WXResponse();
						wxResponse.originalData = response.getBytedata();
						if(wxResponse.originalData != null) {
							String jsonListStr = new String(wxResponse.originalData);
						}
						wxResponse.statusCode = String.valueOf(response.getStatusCode());
						if(wxResponse.extendParams == null) {
							wxResponse.extendParams = new HashMap<>();
						}
						if(response != null && response.getConnHeadFields() != null && response.getConnHeadFields().size() > 0) {
							// Response header fields are copied into extendParams, which is where
							// the wh_weex check below reads Content-Type.
							wxResponse.extendParams.putAll(response.getConnHeadFields());
						}
						// Any status other than 200 counts as a failure, with the status itself as
						// the error message.
						if(response.getStatusCode() != 200) {
							AppMonitor.Alarm.commitFail("weex_bundle", "bundle_js", networkRequest.getURL().toString(), NETWORK_ERROR_CODE, String.valueOf(response.getStatusCode()));
						} else {
							AppMonitor.Alarm.commitSuccess("weex_bundle", "bundle_js", networkRequest.getURL().toString());
						}
						// For URLs tagged wh_weex=true, the exact key Content-Type must hold
						// application/javascript; otherwise status and error code become
						// wx_user_intercept_error with message degradeToH5. For example, a
						// text/html reply to such a URL reaches the listener as this error.
						if(request.url.contains("wh_weex=true")) {
							Object contentType = wxResponse.extendParams.get("Content-Type");
							new StringBuilder("contentType:").append(contentType);
							if(contentType == null || !contentType.toString().contains("application/javascript")) {
								wxResponse.statusCode = "wx_user_intercept_error";
								wxResponse.errorCode = "wx_user_intercept_error";
								wxResponse.errorMsg = "degradeToH5";
							}
						}
						if(listener != null)
						{
							listener.onHttpFinish(wxResponse);
						}
						return null;
					}
				}.execute();
			}
		} catch(Exception e) {
			// Exceptions thrown on the calling thread are only logged here; work inside the
			// background task runs outside this catch.
			TaoLog.Loge(TAG, "TBWXHttpAdapter:" + e.getMessage());
		}
		
	}

}
