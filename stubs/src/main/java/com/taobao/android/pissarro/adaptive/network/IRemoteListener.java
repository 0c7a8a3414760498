// Stand-in for the photo picker's server callback (com.taobao.android.pissarro.adaptive.network, not in the tree).
package com.taobao.android.pissarro.adaptive.network;

public interface IRemoteListener {
    void onSuccess(NetworkResponse response);

    void onError(NetworkResponse response);
}
