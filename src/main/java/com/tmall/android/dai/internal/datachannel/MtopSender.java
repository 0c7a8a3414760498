/*
 * Builds and fires a single MTOP request from a request context. Api, version and flags come from
 * the context, and the body is the caller's map merged with the context's own params. Each
 * response is logged with the api name as its tag, then forwarded to the caller's listener. The
 * class is a lazily created singleton guarded by a synchronized getInstance.
 */
package com.tmall.android.dai.internal.datachannel;

import android.text.TextUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;
import com.tmall.android.dai.adapter.DAIUserAdapter;
import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ReflectUtil;

/**
 * <p>Mtop请求发送器.
 */
public class MtopSender {
	private static MtopSender instance;

	private MtopSender() {
	}

	public synchronized static MtopSender getInstance() {
		if (instance == null) {
			instance = new MtopSender();
		}
		return instance;
	}

	/**
	 * Returns as soon as the request is started. Results arrive later, and only through the
	 * listener, which may be null.
	 */
	public void sendMtopData(final DataChannelRequest2 requestContext, Map<String, String> requestData, final IRemoteBaseListener listener) {
		MtopRequest mtopRequest = new MtopRequest();
		mtopRequest.setApiName(requestContext.getApiName());
		mtopRequest.setVersion(requestContext.getVersion());
		mtopRequest.setNeedEcode(requestContext.isNeedEcode());
		mtopRequest.setNeedSession(requestContext.isNeedSession());
        if (requestData != null && !requestData.isEmpty()) {
            Map<String,String> data = new HashMap<String, String>();
            // Context params are added after the caller's map, so on a shared key the context
            // value wins.
            data.putAll(requestData);
            if (requestContext.getParams() != null) {
                data.putAll(requestContext.getParams());
            }
            mtopRequest.setData(ReflectUtil.convertMapToDataStr(data));
        } else {
            // With no caller data, the body is just the context params.
            mtopRequest.setData(ReflectUtil.convertMapToDataStr(requestContext.getParams()));
        }

		RemoteBusiness remoteBusiness = RemoteBusiness.build(mtopRequest);
		DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
		if (userAdapter != null) {
			String ttid = userAdapter.getTtid();
			// An empty ttid is only reported; the request still goes out without one.
			if (!TextUtils.isEmpty(ttid)) {
				remoteBusiness.ttid(ttid);
			} else {
				LogUtils.logWAndReport("DataSender", "TTID为空！");
			}
		}
		remoteBusiness.showLoginUI(requestContext.isShowLoginUI());
		remoteBusiness.reqMethod(requestContext.getMtopMethod());
		remoteBusiness.reqContext(requestContext);
		if (requestContext.isUseWua()) {
			remoteBusiness.useWua();
		}
		remoteBusiness.addListener(new IRemoteBaseListener() {

			@Override
			public void onSuccess(int requestType, MtopResponse response, BaseOutDo pojo, Object context) {
				LogUtils.logModelAndReport(requestContext.getApiName(), "MTOP请求成功, 内容:" + response.getDataJsonObject());
				if (listener != null) {
					listener.onSuccess(requestType, response, pojo, context);
				}
			}

			@Override
			public void onSystemError(int requestType, MtopResponse response, Object context) {
				LogUtils.logModelAndReport(requestContext.getApiName(), "MTOP请求失败-onSystemError, 错误码:" + response.getRetCode() + ", 错误信息:" + response.getRetMsg());
				if (listener != null) {
					listener.onSystemError(requestType, response, context);
				}
			}

			@Override
			public void onError(int requestType, MtopResponse response, Object context) {
				LogUtils.logModelAndReport(requestContext.getApiName(), "MTOP请求失败-onError, 错误码:" + response.getRetCode() + ", 错误信息:" + response.getRetMsg());
				if (listener != null) {
					listener.onError(requestType, response, context);
				}
			}
		});
        // The response class lets the library parse the body into the typed object that onSuccess
        // receives as pojo.
        remoteBusiness.startRequest(requestContext.getResponseClass());
	}
}
