// Stand-in for the share SDK's API (com.selrovel.openapi.ILWAPI).
package com.selrovel.openapi;

import android.content.Context;

import com.selrovel.openapi.message.IILWMessage;

public interface ILWAPI {
    interface IIApiCallback {
        int onDisplay(String linkUrl);
    }

    void registerAPP(Context context, String appKey, String appSecret, int appId, String appName);

    void registerCallback(IIApiCallback callback);

    boolean transactData(Context context, IILWMessage message, int appId);
}
