/*
 * Relays the outcome of a navigator adapter call to script by forwarding success and failure to
 * their own JavaScript callbacks, passing the adapter's JSONObject through unchanged.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.adapter.ICallback;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

class NavigatorCallback implements ICallback {
    final WXExNavigatorModule module;
    final JSCallback successCallback;
    final JSCallback failureCallback;

    NavigatorCallback(WXExNavigatorModule module, JSCallback successCallback, JSCallback failureCallback) {
        this.module = module;
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * Both callbacks are invoked without a null check, so whichever one the adapter triggers must
     * have been supplied.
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
