package com.taobao.weapp.data.network;

/** Stand-in for the WeApp SDK's WeAppRequestListener (not in the first commit). */
public interface WeAppRequestListener {
    void onSuccess(int requestType, Object context, WeAppResponse response);
    void onError(int requestType, Object context, WeAppResponse response);
}
