// Stand-in for the share SDK's API implementation (com.selrovel.openapi): registering connects to the share app's
// service through IILWAPIChannelProxy (the held AppRegisterListener answers the connection); there is no share app here,
// so the app stays unregistered and nothing is sent or displayed.
package com.selrovel.openapi;

import android.content.Context;

import com.selrovel.openapi.message.IILWMessage;

class LWAPIImpl implements ILWAPI {
    private static final LWAPIImpl sInstance = new LWAPIImpl();

    final IILWAPIChannelProxy channelProxy = new IILWAPIChannelProxy();
    private final IILWAPICallbackImpl callbackImpl = new IILWAPICallbackImpl();
    Context context;
    String packageName;
    boolean registering;
    boolean alreadyRegistered;

    static LWAPIImpl getInstance() {
        return sInstance;
    }

    @Override
    public void registerAPP(Context context, String appKey, String appSecret, int appId, String appName) {
        this.context = context.getApplicationContext();
        this.packageName = context.getPackageName();
        if (!alreadyRegistered && !registering) {
            registering = true;
            channelProxy.connect(this.context, new AppRegisterListener(this, appId, appKey));
        }
    }

    @Override
    public void registerCallback(IIApiCallback callback) {
        callbackImpl.mIIApiCallback = callback;
        channelProxy.setServiceCallback(callbackImpl);
    }

    @Override
    public boolean transactData(Context context, IILWMessage message, int appId) {
        return false;
    }
}
