/*
 * Holds the settings for one MTOP call: API name, version, session and ecode flags, parameters,
 * HTTP method, login-UI and wua switches, and the class to parse the response into. The upload
 * code reads these through getters to fill in an MtopRequest and a RemoteBusiness. Constructors
 * can build it from raw values, from another context, from an MtopRequest, or from an MTOP data
 * object converted into an MtopRequest.
 */
package com.tmall.android.dai.internal.datachannel;

import com.tmall.android.dai.internal.util.JsonUtil;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.util.MtopConvert;

public class RemoteRequestContext {

    // API接口
    private String apiName;

    // API版本
    private String version;

    // 请求参数
    private Map<String, String> params;

    // 请求类型。默认为GET请求。
    private HttpMethod httpMethod = HttpMethod.GET;

    /**
     * Read by the upload code and passed to MtopRequest.setNeedSession.
     */
    private boolean needSession;

    private boolean needEcode;

    /**
     * Passed to RemoteBusiness.showLoginUI. Unless it is changed, the login UI is allowed.
     */
    private boolean showLoginUI = true;

    /**
     * When true, the upload code calls RemoteBusiness.useWua before starting the request. It is
     * off unless set.
     */
    private boolean useWua = false;

    /**
     * Passed to startRequest as the class the response is parsed into.
     */
    private Class<?> responseClass;

    public RemoteRequestContext() {
    }

    /**
     * Copies every field except responseClass, which stays null. The params map is shared by
     * reference, not duplicated.
     */
    public RemoteRequestContext(RemoteRequestContext remoteRequestContext) {
        this.apiName = remoteRequestContext.apiName;
        this.version = remoteRequestContext.version;
        this.needSession = remoteRequestContext.needSession;
        this.needEcode = remoteRequestContext.needEcode;
        this.params = remoteRequestContext.params;
        this.httpMethod = remoteRequestContext.httpMethod;
        this.showLoginUI = remoteRequestContext.showLoginUI;
        this.useWua = remoteRequestContext.useWua;
    }

    public RemoteRequestContext(String apiName,
                                String version,
                                boolean needEcode,
                                boolean needSession,
                                Map<String, String> params,
                                Class<?> responseClass,
                                HttpMethod httpMethod) {
        this.apiName = apiName;
        this.version = version;
        this.needEcode = needEcode;
        setNeedSession(needSession);
        this.params = params;
        this.responseClass = responseClass;
        this.httpMethod = httpMethod;
    }

    /**
     * Uses GET as the HTTP method.
     */
    public RemoteRequestContext(String apiName,
                                String version,
                                boolean needEcode,
                                boolean needSession,
                                Map<String, String> params,
                                Class<?> responseClass) {
        this(apiName, version, needEcode, needSession, params,responseClass,HttpMethod.GET);
    }

    public RemoteRequestContext(IMTOPDataObject mtopDataObject) {
        this(MtopConvert.inputDoToMtopRequest(mtopDataObject));
    }

    /**
     * Takes its API, version, flags and dataParams from the request. The response class is left
     * null and must be set before the context is used to start a call.
     */
    public RemoteRequestContext(MtopRequest mtopRequest) {
        this(mtopRequest.getApiName(), mtopRequest.getVersion(), mtopRequest.isNeedEcode(),
                mtopRequest.isNeedSession(), mtopRequest.dataParams, null);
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
     * Returns null when no parameters are set, instead of an empty JSON object.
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

    public void setHttpMethod(HttpMethod httpMethod) {
        this.httpMethod = httpMethod;
    }

    /**
     * Maps the context's HTTP method to the MTOP enum. A null method, or any constant other than
     * GET, POST, HEAD and PATCH, falls back to GET.
     */
    public MethodEnum getMtopMethod() {
        if (httpMethod == null) {
            return MethodEnum.GET;
        }
        switch (httpMethod) {
            case GET:
                return MethodEnum.GET;
            case POST:
                return MethodEnum.POST;
            case HEAD:
                return MethodEnum.HEAD;
            case PATCH:
                return MethodEnum.PATCH;
            default:
                return MethodEnum.GET;
        }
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

    public void setResponseClass(Class<?> clz) {
        this.responseClass = clz;
    }
}
