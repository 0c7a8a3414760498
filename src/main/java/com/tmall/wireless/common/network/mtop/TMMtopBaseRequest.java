/*
 * Builds and synchronously sends an mtop POST request. init fills the system parameters: the api
 * name, the app key and ttid from the config manager, a fixed version "*", the "md5" auth type,
 * the current time in seconds, and the ecode and session id taken from the current account.
 * addSysParam and addParam add entries before sending. sendRequest copies api, version and ttid
 * out of sysParam, serializes param as the JSON data, and passes the response bytes to the
 * subclass's parseResponseDelegate.
 */
package com.tmall.wireless.common.network.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.tmall.wireless.common.core.ITMConfigurationManager;
import com.tmall.wireless.common.core.TMParametersProxyFactory;
import com.tmall.wireless.common.datatype.TMAccountInfo;
import com.tmall.wireless.common.datatype.TMBaseType;
import com.tmall.wireless.common.network.TMBaseRequest;

import java.util.Date;
import java.util.HashMap;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有的Mtop请求的基类, 此基类中定义所有Mtop请求时必须的数据. 子类需要override的是<br>
 *
 * 1. <code>protected T parseResponseDelegate(final byte[] response)</code><br>
 * 这个方法将Request Response给相应的子类. 子类需要根据不同的Response返回Type不同的Response
 *
 */
public abstract class TMMtopBaseRequest<T extends TMMtopBaseResponse> extends TMBaseRequest<T> {
	private HashMap<String, String> sysParam;// 系统参数
	private JSONObject param;// 具体参数

	private Context context;
	private ITMConfigurationManager configManager;

	/**
	 * Passed to the mtop request in sendRequest; the no-argument constructor leaves it false.
	 */
	private boolean needEcode;

	public TMMtopBaseRequest() {
		init(null, false);
	}

	public TMMtopBaseRequest(String apiMethod, boolean needEcode) {
		this.needEcode = needEcode;
		init(apiMethod, needEcode);
	}

	private void init(String apiMethod, boolean needEcode) {
		context = TMParametersProxyFactory.getProxy().getContext();
		configManager = TMParametersProxyFactory.getProxy().getConfigManager();
		this.sysParam = new HashMap<String, String>();
		this.param = new JSONObject();

		// A null api name is stored as an empty string, so the "api" key never maps to null.
		this.sysParam.put("api", apiMethod == null ? "" : apiMethod);
		this.sysParam.put("appKey", configManager.getAppKey());
		this.sysParam.put("v", "*");
		this.sysParam.put("authType", "md5");
		this.sysParam.put("ttid", configManager.getTtid());

		// Integer division truncates milliseconds to whole seconds; for example, 12345678 ms
		// becomes "12345".
		this.sysParam.put("t", String.valueOf(new Date().getTime() / 1000));
		TMAccountInfo info = TMParametersProxyFactory.getProxy().getAccountManager().getAccountInfo();
		if (info != null) {
			// The account's ecode is added only when this request asked for it, and
			// getNoneNullString is applied to it.
			if (needEcode) {
				String ecode = info.ecode;
				this.sysParam.put("ecode", TMBaseType.getNoneNullString(ecode));
			}

			String sid = info.sid;
			// A non-empty session id goes into both the system parameters and the JSON body; a
			// null or empty one is left out of both.
			if (!TextUtils.isEmpty(sid)) {
				this.sysParam.put("sid", TMBaseType.getNoneNullString(sid));
				try {
					this.param.put("sid", TMBaseType.getNoneNullString(sid));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 增加系统参数
	 * 
	 * @param key
	 *            参数Key
	 * @param value
	 *            参数值
	 */
	public void addSysParam(String key, String value) {
		// A null key or value is ignored silently; a repeated key overwrites the earlier value.
		if (key != null && value != null) {
			this.sysParam.put(key, value);
		}
	}

	/**
	 * 增加服务端参数
	 * 
	 * @param key
	 *            参数Key
	 * @param value
	 *            参数值
	 */
	public void addParam(String key, String value) {
		// Same rules as addSysParam, but the entry goes into the JSON body that is sent as data.
		if (key != null && value != null) {
			try {
				this.param.put(key, value);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 同步发送请求
	 * 
	 * {@inheritDoc}
	 */
	@Override
	public T sendRequest() {
		TMParametersProxyFactory.getProxy().getNetworkStatusManager().checkConnect(true);

		MtopRequest mtopRequest = new MtopRequest();
		// Only "api", "v" and "ttid" are read from sysParam here, so a later addSysParam on those
		// keys changes what is sent; the other entries are not copied into the MtopRequest in this
		// method.
		mtopRequest.apiName = this.sysParam.get("api");
		mtopRequest.version = this.sysParam.get("v");
		mtopRequest.needEcode = this.needEcode;
		mtopRequest.needSession = true;
		// The body is serialized at send time, so every addParam made before this call is
		// included.
		mtopRequest.data = this.param.toString();
		String ttid = sysParam.get("ttid");

		MtopResponse mtopResponse = Mtop.instance(context).build(mtopRequest, ttid).reqMethod(MethodEnum.POST).syncRequest();
		// Only the body bytes of the response reach the subclass, whether the call succeeded or
		// not; the subclass's response parsing decides the outcome.
		return parseResponseDelegate(mtopResponse.bytedata);
	}

	/**
	 * 处理Response数据
	 * 
	 */
	abstract protected T parseResponseDelegate(byte[] response);
}
