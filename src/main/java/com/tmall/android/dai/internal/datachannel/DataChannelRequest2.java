/*
 * Holds the settings for one data-channel request: API name, version, session and encoding flags,
 * string parameters, HTTP method, login-UI and useWua flags, and the class to map responses into.
 * It can be built from raw values, from an MtopRequest, or from an IMTOPDataObject turned into an
 * MtopRequest by MtopConvert. The shorter constructors chain down to the seven-argument one.
 * getMtopMethod and getParamsJsonString turn the stored state into the MTOP method enum and a JSON
 * string.
 */
package com.tmall.android.dai.internal.datachannel;

import java.util.Map;

import com.tmall.android.dai.internal.util.JsonUtil;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.MtopConvert;

public class DataChannelRequest2 {

	private String apiName;
	private String version;
	private boolean needSession;
	private boolean needEcode;
	private Map<String, String> params;

	/**
	 * These defaults hold only until a constructor overwrites them; the seven-argument constructor
	 * assigns httpMethod from its argument, even when that argument is null.
	 */
	private HttpMethod httpMethod = HttpMethod.GET;
	private boolean showLoginUI = true;
	private boolean useWua = false;

	private Class<?> responseClass;

	public DataChannelRequest2() {
	}

	/**
	 * Copies the field values one by one; the params map is assigned by reference, so both
	 * requests share the same map and see each other's changes to it.
	 */
	public DataChannelRequest2(DataChannelRequest2 request) {
		apiName = request.apiName;
		version = request.version;
		needSession = request.needSession;
		needEcode = request.needEcode;
		params = request.params;

		httpMethod = request.httpMethod;
		showLoginUI = request.showLoginUI;
        useWua = request.useWua;
	}

	public DataChannelRequest2(String apiName, String version, boolean needEcode,boolean needSession,
			Map<String, String> params, Class<?> responseClass, HttpMethod httpMethod) {
		super();
		this.apiName = apiName;
		this.version = version;
		this.needEcode = needEcode;
		setNeedSession(needSession);
		this.params = params;

		this.responseClass = responseClass;
		this.httpMethod = httpMethod;
	}


	/**
	 * Converts the data object into an MtopRequest with MtopConvert, then reads its fields through
	 * the MtopRequest constructor.
	 */
	public DataChannelRequest2(IMTOPDataObject domain) {
		this(MtopConvert.inputDoToMtopRequest(domain));
	}

	public DataChannelRequest2(MtopRequest request) {
		// Passes null as the response class, and the six-argument constructor then supplies GET as
		// the HTTP method.
		this(request.getApiName(), request.getVersion(), request.isNeedEcode(), request.isNeedSession(), request.dataParams, null);
	}

	public DataChannelRequest2(String apiName, String version, boolean needEcode,boolean needSession,
			Map<String, String> params, Class<?> classType) {
		this(apiName, version, needEcode, needSession, params, classType, HttpMethod.GET);
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isNeedSession() {
		return needSession;
	}

	public void setNeedSession(boolean needSession) {
		this.needSession = needSession;
	}

	public boolean isNeedEcode() {
		return needEcode;
	}

	public void setNeedEcode(boolean needEcode) {
		this.needEcode = needEcode;
	}

	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * Returns null rather than a JSON string when no params map is set.
	 */
	public String getParamsJsonString() {
		return getParams() != null ? JsonUtil.toJson(getParams()) : null;
	}
	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public HttpMethod getHttpMethod() {
		return httpMethod;
	}

	public void setHttpMethod(HttpMethod method) {
		this.httpMethod = method;
	}

	/**
	 * Maps the local HttpMethod onto the MTOP enum; a null method or any constant not listed here
	 * falls back to GET, while POST, for example, maps to MethodEnum.POST.
	 */
	public MethodEnum getMtopMethod(){
		MethodEnum method = null;
		if(httpMethod == null){
            method = MethodEnum.GET;
        }else{
            switch (httpMethod){
                case GET:
                    method = MethodEnum.GET;
                    break;
                case POST:
                    method = MethodEnum.POST;
                    break;
                case HEAD:
                    method = MethodEnum.HEAD;
                    break;
                case PATCH:
                    method = MethodEnum.PATCH;
                    break;
                default:
                    method = MethodEnum.GET;
                    break;
            }
        }
		return method;
	}

	public boolean isShowLoginUI() {
		return showLoginUI;
	}

	public void setShowLoginUI(boolean showLoginUI) {
		this.showLoginUI = showLoginUI;
	}

    public boolean isUseWua() {
        return useWua;
    }

    public void setUseWua(boolean useWua) {
        this.useWua = useWua;
    }

    public Class<?> getResponseClass() {
		return responseClass;
	}

	public void setResponseClass(Class<?> responseClass) {
		this.responseClass = responseClass;
	}

}
