/*
 * Adapts the purchase module's query interface to an MTOP remote call. initQuery builds a POST
 * request from the API name, the version and the params serialized as JSON, and registers this
 * object as its listener. initQuery must run before executeQuery or cancelQuery, which do nothing
 * while no request exists. The listener is held weakly, so results are dropped once it has been
 * collected. Each callback forwards the raw response bytes and then records a build-order track.
 */
package com.taobao.ju.android.purchase.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.LoadTimeMonitor;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class QueryProvider implements QueryClient, IRemoteBaseListener {
	
	private RemoteBusiness mRemoteBusiness;
	/**
	 * Weak, so a pending request does not keep the caller alive. Each initQuery replaces it along
	 * with mRemoteBusiness.
	 */
	private WeakReference<QueryListener> queryListenerRef;

	public QueryProvider() {
		// never runs; only keeps a reference to Verifier
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public QueryClient initQuery(Context context, String domain, String apiName, String apiVersion, Map<String, String> params, QueryListener listener) {
		String ttid = EnvConfig.TTID;
		MtopRequest request = new MtopRequest();
		request.setApiName(apiName);
		request.setVersion(apiVersion);
		request.setNeedEcode(true);
		request.setNeedSession(true);
		request.setData(JSONObject.toJSONString(params));
		queryListenerRef = new WeakReference<QueryListener>(listener);
		mRemoteBusiness = RemoteBusiness.build(request, ttid);
		mRemoteBusiness.mtopProp.setMethod(MethodEnum.POST);
		mRemoteBusiness.registeListener(this);
		mRemoteBusiness.setBizId(24);
        // setHeaders must run after RemoteBusiness.build, because it writes into mRemoteBusiness.
        setHeaders(context);
		// A null or empty domain leaves the request on whatever domain RemoteBusiness uses by
		// default.
		if (!TextUtils.isEmpty(domain))
			mRemoteBusiness.setCustomDomain(domain);
        return this;
	}

    /**
     * Requires an Activity context. It reads a buildOrderParams map from the launching intent and
     * sends a non-empty itemId as a header; for example, itemId 123 yields the header x-itemid:
     * 123.
     */
    private void setHeaders(Context context) {
        Activity activity = (Activity) context;
        Intent intent = activity.getIntent();
        Serializable serializable = intent.getSerializableExtra("buildOrderParams");
        if (serializable != null) {
            Map<String, String> params = (Map<String, String>) serializable;
            String itemId = params.get("itemId");
            if (!TextUtils.isEmpty(itemId)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("x-itemid", itemId);
                mRemoteBusiness.headers(headers);
            }
        }
    }

    @Override
	public void executeQuery() {
		if (mRemoteBusiness != null)
			mRemoteBusiness.startRequest();
	}

	@Override
	public void cancelQuery() {
		if (mRemoteBusiness != null)
			mRemoteBusiness.cancelRequest();
	}

	@Override
	public void onSuccess(int requestType, MtopResponse response, BaseOutDo baseOutDo, Object requestContext) {
		// queryListenerRef is set only by initQuery, so every callback depends on initQuery having
		// run first.
		QueryListener listener = queryListenerRef.get();
		if (listener != null) {
			listener.onSuccess(response.getBytedata());
			// The JuConfirmOrder load timer ends only here, not on either failure path.
			LoadTimeMonitor.end("JuConfirmOrder");
			//完整性埋点
			track(response);
		}
	}
	

	@Override
	public void onError(int requestType, MtopResponse response, Object requestContext) {
		QueryListener listener = queryListenerRef.get();
		if (listener != null) {
			listener.onFailure(response.getRetCode(), response.getRetMsg(), response.getBytedata());
			//完整性埋点
			track(response);
		}
	}

	@Override
	public void onSystemError(int requestType, MtopResponse response, Object requestContext) {
		QueryListener listener = queryListenerRef.get();
		if (listener != null) {
			// Network errors and API-locked results get their own texts, checked in that order,
			// and anything else uses the generic retry message. Unlike onError, this path does not
			// forward the server's retMsg.
			String msg = "小二很忙，系统很累，请稍后重试";
			if (response.isNetworkError())
				msg = "亲，您的手机网络不太顺畅喔~";

			else if (response.isApiLockedResult())
				msg = "哎哟喂，被挤爆啦，请稍后重试";

			listener.onFailure(response.getRetCode(), msg, response.getBytedata());
			//完整性埋点
			track(response);
		}
	}
	
	/**
	 * 完整性埋点
	 * @param response
	 */
	private void track(MtopResponse response){
		// Only mtop.trade.buildOrder responses are tracked. The action is "success" or "error",
		// according to isApiSuccess.
		if(response != null && "mtop.trade.buildOrder".equals(response.getApi())){
			TrackParamBuilder b = TrackParamBuilder.make(UTCtrlParam.ORDERSUBMIT_BTN_BuildOrder)
					.add(ParamType.PARAM_ACTION.getName(), response.isApiSuccess() ? "success" : "error");
			TrackFacade.click(b);
		}
	}

}
