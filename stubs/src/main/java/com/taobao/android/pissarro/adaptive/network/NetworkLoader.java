// Stand-in for the photo picker's server port (com.taobao.android.pissarro.adaptive.network, not in the tree), which
// the app fills with its mtop loader.
package com.taobao.android.pissarro.adaptive.network;

public interface NetworkLoader {
    void sendRequest(Request request, IRemoteListener listener);
}
