/*
 * Implements the purchase core's QueryClient on mtop's RemoteBusiness. initQuery must run before
 * executeQuery or cancelQuery: it builds a POST request from the JSON-serialized params, registers
 * this object as the response listener and stores the caller's listener weakly. The three response
 * callbacks pass results to that listener. For the buildOrder API they also record a success or
 * error click, using the context saved by initQuery.
 */
package com.taobao.ju.android.jutrade.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.definition.QueryClient;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.network.QueryListener;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

@Implementation
public class QueryProvider implements QueryClient, IRemoteBaseListener {
    /**
     * A weak reference, so a pending request does not keep the listener alive; responses that
     * arrive after it is collected are dropped.
     */
    private WeakReference<QueryListener> queryListenerRef;
	private RemoteBusiness remoteBusiness;
	/**
	 * Used only by track; saved by initQuery.
	 */
	private Context mContext;

	@Override
	public QueryClient initQuery(Context context, String domain,
                                 String apiName, String apiVersion,
                                 Map<String, String> params, QueryListener listener) {
        String ttid = EnvConfig.TTID;
		MtopRequest mtopRequest = new MtopRequest();
		mtopRequest.setApiName(apiName);
		mtopRequest.setVersion(apiVersion);
		mtopRequest.setNeedEcode(true);
		mtopRequest.setNeedSession(true);

		// The params map is sent as a JSON object string, e.g. {itemId=1} becomes {"itemId":"1"}.
		String json = JSONObject.toJSONString(params);
		mtopRequest.setData(json);

		// Each call replaces the request and listener, so an instance drives one query at a time.
		queryListenerRef = new WeakReference<QueryListener>(listener);
		remoteBusiness = RemoteBusiness.build(mtopRequest, ttid);
		remoteBusiness.mtopProp.setMethod(MethodEnum.POST);
		remoteBusiness.registeListener(this);
		remoteBusiness.setBizId(24);
        // useWua is applied only to the createOrder API.
        if (TextUtils.equals(apiName, "mtop.trade.createOrder")) {
            remoteBusiness.useWua();
        }
        // The context must be an Activity, because setHeaders casts it to read the item id.
        setHeaders(context);
		mContext = context;
		// A null or empty domain keeps the default host.
		if (!TextUtils.isEmpty(domain)) {
			remoteBusiness.setCustomDomain(domain);
		}
		return this;
	}

	private void setHeaders(Context context) {
		Intent intent = ((Activity) context).getIntent();
		if (intent != null) {
			// A non-empty itemId extra is sent as the "x-itemid" header; otherwise no header is
			// added.
			String value = intent.getStringExtra("itemId");
			if(!TextUtils.isEmpty(value)) {
				HashMap<String, String> headers = new HashMap<>();
				headers.put("x-itemid", value);
				remoteBusiness.headers(headers);
			}
		}
	}

	@Override
	public void executeQuery() {
		// Before initQuery there is no request, so this does nothing.
		if (remoteBusiness != null) {
			remoteBusiness.startRequest();
		}
	}

	@Override
	public void cancelQuery() {
		if (remoteBusiness != null) {
			remoteBusiness.cancelRequest();
		}
	}

	@Override
	public boolean showErrorCode() {
		return false;
	}

	@Override
	public void onSuccess(int requestType, MtopResponse mtopResponse,
			BaseOutDo baseOutDo, Object obj) {
        // Both the delivery and the tracking are skipped once the listener has been collected.
        QueryListener queryListener = queryListenerRef.get();
        if(queryListener != null) {
			queryListener.onSuccess(mtopResponse.getBytedata(), false, false);
			track(mtopResponse);
        }
	}

    @Override
    public void onError (int requestType, MtopResponse mtopResponse, Object obj) {
        QueryListener queryListener = queryListenerRef.get();
        if(queryListener != null) {
            // The server's lock flag, codes, message and body are forwarded unchanged.
            queryListener.onFailure(mtopResponse.isApiLockedResult(), mtopResponse.getRetCode(), mtopResponse.getRetMsg(),
                    mtopResponse.getMappingCode(), mtopResponse.getResponseCode(), mtopResponse.getBytedata(), false, false);
			track(mtopResponse);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse,
        Object obj) {
        QueryListener queryListener = queryListenerRef.get();
        if(queryListener != null) {
            String feed = "";

        	String retCode = mtopResponse.getRetCode();
			String what = mtopResponse.getMappingCode();
            // Network errors get a fixed message, an API lock keeps the server message as it is,
            // and other errors use the server message or, if that is null, a fixed busy message.
            if(mtopResponse.isNetworkError()) {
                feed = "亲，您的手机网络不太顺畅喔~";
            } else if(mtopResponse.isApiLockedResult()){
                feed = mtopResponse.getRetMsg();
            } else{
                feed = mtopResponse.getRetMsg() != null ? mtopResponse.getRetMsg() :"哎哟喂，被挤爆啦，请稍后重试";
            }
            queryListener.onFailure(mtopResponse.isApiLockedResult(),retCode,feed,what,
                    mtopResponse.getResponseCode(),mtopResponse.getBytedata(),false,false);
			track(mtopResponse);
        }
    }


	private void track(MtopResponse mtopResponse) {

		// Only mtop.trade.buildOrder responses are tracked, with "success" or "error" taken from
		// isApiSuccess.
		if (mtopResponse != null && "mtop.trade.buildOrder".equals(mtopResponse.getApi())) {
			JuUserTrack.click(mContext, TrackBuilder2.make(UTCtrlParam.ORDERSUBMIT_BTN_BuildOrder)
					.add(ParamType.PARAM_ACTION.getName(), mtopResponse.isApiSuccess() ? "success" : "error"), true);
		}

	}
}
