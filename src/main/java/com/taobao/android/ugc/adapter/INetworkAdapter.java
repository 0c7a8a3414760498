/*
 * Contract for sending a NetworkRequest through the host's network stack, with the outcome
 * delivered to an IRemoteListener.
 */
package com.taobao.android.ugc.adapter;

import com.taobao.android.ugc.adapter.network.IRemoteListener;
import com.taobao.android.ugc.adapter.network.NetworkRequest;

public interface INetworkAdapter {
    void sendRequest(NetworkRequest networkRequest,IRemoteListener remoteListener);
}
