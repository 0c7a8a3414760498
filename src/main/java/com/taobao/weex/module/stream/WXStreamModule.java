/*
 * Passes the instance, raw parameter string and callback string unchanged to TBMtopBridge for Mtop
 * requests or TBANetBridge for HTTP requests.
 */
package com.taobao.weex.module.stream;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXStreamModule extends WXModule {

    @WXModuleAnno
    public void sendMtop(String param, String callback) {
        TBMtopBridge.sendMtop(mWXSDKInstance, param, callback);
    }

    @WXModuleAnno
    public void sendHttp(String param, String callback) {
        TBANetBridge.sendRequest(mWXSDKInstance, param, callback);
    }

}
