/*
 * Exposes a tradePay method to script that hands the payment parameters to the globally registered
 * payment adapter. Both script callbacks are wrapped in an AliPayCallback so the adapter can
 * report either outcome.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXAliPayModule extends WXModule {
    @JSMethod
    public void tradePay(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        IAliPayModuleAdapter adapter = AdapterManager.getInstance().getAliPayModuleAdapter();
        // If no adapter is registered, the call does nothing and neither callback is invoked.
        if (adapter != null) {
            adapter.tradePay(params, new AliPayCallback(this, successCallback, failureCallback));
        }
    }
}
