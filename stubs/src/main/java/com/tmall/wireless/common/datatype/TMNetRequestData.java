// Stand-in for the Tmall plugin core's queued request com.tmall.wireless.common.datatype.TMNetRequestData:
// the request, the broadcast action its answer goes out under, and the caller's cookie and id.
package com.tmall.wireless.common.datatype;

import com.tmall.wireless.common.network.NetworkRequest;

public class TMNetRequestData {

    private final String action;
    private final int cookie;
    private final long requestId;
    private final NetworkRequest request;

    public TMNetRequestData(String action, int cookie, long requestId, NetworkRequest request) {
        this.action = action;
        this.cookie = cookie;
        this.requestId = requestId;
        this.request = request;
    }

    public String getAction() { return action; }
    public int getCookie() { return cookie; }
    public long getRequestId() { return requestId; }
    public NetworkRequest getRequest() { return request; }
}
