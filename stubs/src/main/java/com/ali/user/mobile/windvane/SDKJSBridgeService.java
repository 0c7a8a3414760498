// Stand-in for the sign-in SDK's web bridge service com.ali.user.mobile.windvane.SDKJSBridgeService: the context that
// its pulled-out UrlClickListener (003) opens the SDK's web page from. No SDK page runs its bridge here, so none is made.
package com.ali.user.mobile.windvane;

import android.content.Context;

public class SDKJSBridgeService {

    final Context mContext;

    public SDKJSBridgeService(Context context) {
        mContext = context;
    }
}
