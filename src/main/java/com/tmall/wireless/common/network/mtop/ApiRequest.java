/*
 * Builds and sends an MTOP POST call, blocking until it completes. Construction collects system
 * parameters into sysParams: the api name, app key, ttid, a timestamp, and the account's session
 * id and, when asked for, its ecode. Business parameters go into a JSON object that becomes the
 * request body. sendRequest checks connectivity, runs the prepare hook, copies the api name,
 * version and ecode flag into an MtopRequest, and passes the raw response bytes to the subclass's
 * buildResponse, which parseResponseBytes also uses.
 */
package com.tmall.wireless.common.network.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.ProxyRegistry;
import com.tmall.wireless.common.datatype.TMAccountInfo;
import com.tmall.wireless.common.datatype.TMBaseType;
import com.tmall.wireless.common.network.NetworkRequest;
import com.tmall.wireless.common.network.TMBaseResponse;

import java.util.Date;
import java.util.HashMap;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiRequest是网络请求基类
 */
public abstract class ApiRequest<T extends ApiResponse> extends NetworkRequest {

	/**
	 * System parameters keyed by protocol name; sendRequest reads the "api", "v" and "ttid"
	 * entries from here.
	 */
	private HashMap<String, String> sysParams;
	/**
	 * Business parameters serialized as the request data; seeded with the session id when the
	 * account has one.
	 */
	private JSONObject jsonParams;
	private Context context;

	private ITMConfigurationManager configManager;

	/**
	 * Used twice: initParams uses it to decide whether the account ecode is added, and sendRequest
	 * passes it to the MtopRequest.
	 */
	private boolean needEcode = false;

    @Override
    protected TMBaseResponse parseResponseBytes(byte[] bytes) {
        return buildResponse(bytes);
    }

	/**
	 * The api name stays empty until it is set with addSysParam("api", ...).
	 */
	public ApiRequest() {
		initParams(null, false);
	}

	public ApiRequest(String method, boolean needEcode) {
		this.needEcode = needEcode;
		initParams(method, needEcode);
	}

	/**
	 * Reads the context, config and account from ProxyRegistry, so its proxy must be set up before
	 * any request is constructed.
	 */
	private void initParams(String method, boolean needEcode) {
		context = ProxyRegistry.getProxy().getContext();
		configManager = ProxyRegistry.getProxy().getConfigManager();
		sysParams = new HashMap<String, String>();
		jsonParams = new JSONObject();
		// A null method becomes an empty api name rather than a missing key.
		sysParams.put("api", method == null ? "" : method);
		sysParams.put("appKey", configManager.getAppKey());
		// The "*" version is what sendRequest sends unless it is replaced with addSysParam("v",
		// ...).
		sysParams.put("v", "*");
		sysParams.put("authType", "md5");
		sysParams.put("ttid", configManager.getTtid());
		// Whole seconds, with the milliseconds truncated; for example, 1234567 ms becomes "1234".
		sysParams.put("t", String.valueOf(new Date().getTime() / 1000));
		TMAccountInfo account = ProxyRegistry.getProxy().getAccountManager().getAccountInfo();
		// With no account, neither ecode nor sid is added.
		if (account != null) {
			if (needEcode) {
				String ecode = account.getEcode();
				sysParams.put("ecode", TMBaseType.getNoneNullString(ecode));
			}
			String sid = account.getSid();
			// The sid goes into both maps, so it is both a system parameter and a field in the
			// JSON body.
			if (!TextUtils.isEmpty(sid)) {
				sysParams.put("sid", TMBaseType.getNoneNullString(sid));
				
				try {
					jsonParams.put("sid", TMBaseType.getNoneNullString(sid));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 添加系统参数
	 *
	 * @param key 字段
	 * @param v   该字段的值
	 */
	public void addSysParam(String key, String v) {
		// Null keys or values are dropped silently; a repeated key overwrites the earlier value.
		if (key == null || v == null) {
			return;
		}
		sysParams.put(key, v);
	}

	/**
	 * 添加业务参数
	 *
	 * @param key 字段
	 * @param v   该字段的值
	 */
	public void addParam(String key, String v) {
		// Same null rule as addSysParam; JSONObject.put replaces any earlier value for the key.
		if (key == null || v == null) {
			return;
		}
		try {
			jsonParams.put(key, v);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送请求前准备必要参数，由{@link #sendRequest()}调用
	 */
	protected void prepare() {

	}

	@Override
	public T sendRequest() {
		ProxyRegistry.getProxy().getNetworkStatusManager().checkConnect(true);

		// An exception from prepare is only printed, and the request is still sent with whatever
		// parameters exist.
		try {
			//前置处理一些参数
			prepare();
		} catch (Exception e) {
			e.printStackTrace();
		}

		MtopRequest mtopRequest = new MtopRequest();
		mtopRequest.setApiName(sysParams.get("api"));
		mtopRequest.setVersion(sysParams.get("v"));
		mtopRequest.setNeedEcode(needEcode);
		mtopRequest.setNeedSession(true);
		mtopRequest.setData(jsonParams.toString());

		Mtop mtop = Mtop.instance(context);
		// syncRequest blocks the calling thread; the response byte data, whatever it is, goes
		// straight to buildResponse.
		return buildResponse(mtop.build(mtopRequest, sysParams.get("ttid")).reqMethod(MethodEnum.POST).syncRequest().getBytedata());
	}

	/**
	 * Turns the raw response bytes into the subclass's typed response.
	 */
	protected abstract T buildResponse(byte[] bytes);
}
