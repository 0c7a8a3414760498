// Stand-in for AliWeex's inspector request record (com.alibaba.aliweex.interceptor): a request as the Weex debugger
// shows it.
package com.alibaba.aliweex.interceptor;

import java.util.LinkedHashMap;
import java.util.Map;

public class InspectorRequest {
    private String url;
    private String requestId;
    private String method;
    private String friendlyName;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
