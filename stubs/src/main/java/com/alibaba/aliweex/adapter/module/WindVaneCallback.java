// Stand-in for AliWeex's WindVane answer (com.alibaba.aliweex.adapter.module): a WindVane plugin's answer to a Weex
// page's call goes to that page's callback through the Weex bridge (WXBridgeManager).
package com.alibaba.aliweex.adapter.module;

import android.taobao.windvane.jsbridge.IJsApiFailedCallBack;
import android.taobao.windvane.jsbridge.IJsApiSucceedCallBack;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.bridge.WXBridgeManager;

public class WindVaneCallback implements IJsApiSucceedCallBack, IJsApiFailedCallBack {
    String InstanceId;
    String callback;

    public WindVaneCallback(String instanceId, String callback) {
        this.InstanceId = instanceId;
        this.callback = callback;
    }

    @Override
    public void succeed(String result) {
        WXBridgeManager.getInstance().callback(InstanceId, callback, JSON.parse(result), false);
    }

    @Override
    public void fail(String result) {
        WXBridgeManager.getInstance().callback(InstanceId, callback, JSON.parse(result), false);
    }
}
