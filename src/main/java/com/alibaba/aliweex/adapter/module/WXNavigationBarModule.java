/*
 * Gives script control of the native navigation bar. Each method looks up the registered
 * navigation-bar adapter, delegates one operation to it, and turns the adapter's boolean result
 * into a call to the success or failure callback with an empty JSONObject. If no adapter is
 * registered, the method returns without invoking either callback. The left and right item setters
 * also hand the success callback to a click listener, which reports taps as {"index": n}.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

public class WXNavigationBarModule extends WXModule {
    @JSMethod
    public void show(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        // params is read before any check, so it must not be null; a missing "animated" key gives
        // null here, which the next step turns into false, so show({}) runs without animation.
        Boolean animated = params.getBoolean("animated");
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (animated == null) {
            animated = false;
        }
        if (adapter != null) {
            if (adapter.show(animated)) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }

    @JSMethod
    public void hide(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        // As in show, a missing "animated" key means the bar is hidden without animation.
        Boolean animated = params.getBoolean("animated");
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (animated == null) {
            animated = false;
        }
        if (adapter != null) {
            if (adapter.hide(animated)) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }

    @JSMethod
    public void setTitle(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (adapter != null) {
            // The whole params object goes to the adapter, which decides which fields matter; a
            // false result selects the failure callback.
            if (adapter.setTitle(params)) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }

    @JSMethod
    public void setLeftItem(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (adapter != null) {
            // The listener holds the same success callback that receives the immediate empty
            // result below, so script sees both the setup result and the tap reports on one
            // callback.
            if (adapter.setLeftItem(params, new LeftItemClickListener(this, successCallback))) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }

    @JSMethod
    public void setRightItem(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (adapter != null) {
            // As with the left item, the success callback serves both the immediate result and the
            // listener's tap reports.
            if (adapter.setRightItem(params, new RightItemClickListener(this, successCallback))) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }

    @JSMethod
    public void setStyle(JSONObject params, JSCallback successCallback, JSCallback failureCallback) {
        INavigationBarModuleAdapter adapter = AdapterManager.getInstance().getNavigationBarModuleAdapter();
        if (adapter != null) {
            // The adapter interprets the style fields; this module only maps its true or false
            // result to a callback.
            if (adapter.setStyle(params)) {
                successCallback.invoke(new JSONObject());
            } else {
                failureCallback.invoke(new JSONObject());
            }
        }
    }
}
