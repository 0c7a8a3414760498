// Stand-in for the sign-in SDK's com.ali.user.mobile.utils.SDKExceptionHelper: a failed gateway call is logged.
package com.ali.user.mobile.utils;

import android.util.Log;

import com.ali.user.mobile.rpc.exception.RpcException;

public class SDKExceptionHelper {

    private static final SDKExceptionHelper sInstance = new SDKExceptionHelper();

    public static SDKExceptionHelper getInstance() {
        return sInstance;
    }

    public void rpcExceptionHandler(RpcException exception) {
        Log.w("AliUser", "rpc failed: " + exception.getMessage());
    }
}
