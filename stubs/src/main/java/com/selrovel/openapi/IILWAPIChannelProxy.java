// Stand-in for the share SDK's channel to the share app's service (com.selrovel.openapi.IILWAPIChannelProxy): that app
// is another app, which the device lacks, so a connection fails at once (error -1) and nothing is registered.
package com.selrovel.openapi;

import android.content.Context;

import com.selrovel.openapi.service.IILWAPIServiceCallback;

class IILWAPIChannelProxy {

    interface ISDKConnListener {
        void onStart();

        void onError(int code);

        void onStop();
    }

    private IILWAPIServiceCallback serviceCallback;

    void connect(Context context, ISDKConnListener listener) {
        listener.onError(-1);
    }

    /** 1: registered, 2: registered before, 0: no service to register with. */
    int registerAPP(Context context, String packageName, int appId, String appKey) {
        return 0;
    }

    /** The share app's service would call back through it with the messages it hands over. */
    void setServiceCallback(IILWAPIServiceCallback callback) {
        serviceCallback = callback;
    }
}
