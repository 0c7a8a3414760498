// Stand-in for the UGC engine's request (com.taobao.android.ugc.adapter.network): an API, its version, flags and parameters.
package com.taobao.android.ugc.adapter.network;

import java.io.Serializable;
import java.util.Map;

public class NetworkRequest {
    private String apiName;
    private String version;
    private boolean needEcode;
    private boolean needSession;
    private boolean needWua;
    private Map<String, Serializable> parameters;

    public NetworkRequest(String apiName, String version) {
        this.apiName = apiName;
        this.version = version;
    }

    public String getApiName() {
        return apiName;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedEcode() {
        return needEcode;
    }

    public void setNeedEcode(boolean needEcode) {
        this.needEcode = needEcode;
    }

    public boolean isNeedSession() {
        return needSession;
    }

    public void setNeedSession(boolean needSession) {
        this.needSession = needSession;
    }

    public boolean isNeedWua() {
        return needWua;
    }

    public void setNeedWua(boolean needWua) {
        this.needWua = needWua;
    }

    public Map<String, Serializable> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Serializable> parameters) {
        this.parameters = parameters;
    }
}
