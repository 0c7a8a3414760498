// Stand-in for the WeChat open API com.tencent.mm.sdk.openapi.IWXAPI.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean openWXApp();

    boolean sendReq(SendMessageToWX.Req req);

    int getWXAppSupportAPI();
}
