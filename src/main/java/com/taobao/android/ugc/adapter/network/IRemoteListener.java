/*
 * Callback for INetworkAdapter.sendRequest; both outcomes receive a NetworkResponse.
 */
package com.taobao.android.ugc.adapter.network;

public interface IRemoteListener {
    void onSuccess(NetworkResponse networkResponse);
    void onError(NetworkResponse networkResponse);
}
