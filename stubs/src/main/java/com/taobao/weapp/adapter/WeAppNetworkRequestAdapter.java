package com.taobao.weapp.adapter;

import com.taobao.weapp.data.network.WeAppRequest;
import com.taobao.weapp.data.network.WeAppRequestListener;

/** Stand-in for the WeApp SDK's WeAppNetworkRequestAdapter (not in the first commit): the host app's network client. */
public interface WeAppNetworkRequestAdapter {
    /** Sends the request and answers the listener with the request's `requestType`. */
    boolean sendRequest(WeAppRequestListener listener, WeAppRequest request);
}
