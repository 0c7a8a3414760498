// Stand-in for the UGC engine's network request (com.taobao.android.ugc.adapter.network): an API, its version, its
// parameters and flags, as the engine's pages build it and the app's MtopNetworkAdapter sends it.
package com.taobao.android.ugc.adapter.network;

import java.io.Serializable;
import java.util.Map;

public class NetworkRequest {
    private final String apiName;
    private final String version;
    private boolean needEcode;
    private boolean needSession;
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
        return false;
    }

    public Map<String, Serializable> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Serializable> parameters) {
        this.parameters = parameters;
    }
}
