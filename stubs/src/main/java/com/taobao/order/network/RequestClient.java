// Stand-in for the order SDK's request client (not in the tree): one mtop call with its parameters and listener.
package com.taobao.order.network;

import java.util.Map;

public interface RequestClient {

    void initParam(String api, String version, String ttid, Map<String, String> params, RequestClientListener listener);

    void onStartRequest();

    void onCancelRequest();
}
