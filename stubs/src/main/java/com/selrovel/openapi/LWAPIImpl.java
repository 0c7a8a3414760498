// Stand-in for the share SDK's API implementation (com.selrovel.openapi): there is no share app here, so registering keeps nothing and nothing is sent or displayed.
package com.selrovel.openapi;

import android.content.Context;

import com.selrovel.openapi.message.IILWMessage;

class LWAPIImpl implements ILWAPI {
    private static final LWAPIImpl sInstance = new LWAPIImpl();

    static LWAPIImpl getInstance() {
        return sInstance;
    }

    @Override
    public void registerAPP(Context context, String appKey, String appSecret, int appId, String appName) {
    }

    @Override
    public void registerCallback(IIApiCallback callback) {
    }

    @Override
    public boolean transactData(Context context, IILWMessage message, int appId) {
        return false;
    }
}
