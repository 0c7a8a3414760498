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

    public String getApiName() {
        return apiName;
    }

    public String getVersion() {
        return version;
    }

    public boolean isNeedEcode() {
        return needEcode;
    }

    public boolean isNeedSession() {
        return needSession;
    }

    public boolean isNeedWua() {
        return needWua;
    }

    public Map<String, Serializable> getParameters() {
        return parameters;
    }
}
