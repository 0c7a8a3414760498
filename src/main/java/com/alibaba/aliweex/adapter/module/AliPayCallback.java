/*
 * Bridges the result of a payment adapter back to script by forwarding each ICallback outcome to
 * the matching JavaScript callback, passing the adapter's JSONObject through unchanged.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.adapter.ICallback;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

class AliPayCallback implements ICallback {
    final WXAliPayModule module;
    final JSCallback successCallback;
    final JSCallback failureCallback;

    AliPayCallback(WXAliPayModule module, JSCallback successCallback, JSCallback failureCallback) {
        this.module = module;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * Nothing here chooses between the two callbacks; the adapter does that by calling success or
     * failure, and each one relays to its own callback.
     */
    @Override
    public void success(JSONObject object) {
        successCallback.invoke(object);
    }

    @Override
    public void failure(JSONObject object) {
        failureCallback.invoke(object);
    }
}
