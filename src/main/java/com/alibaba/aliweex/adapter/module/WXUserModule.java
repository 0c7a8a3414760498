/*
 * Exposes user info, login and logout to script by delegating each call to the registered user
 * adapter with the instance's context and the caller's callback. The module itself never invokes
 * the callback, so any reply must come from the adapter.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXUserModule extends WXModule {
    @WXModuleAnno
    public void getUserInfo(JSCallback callback) {
        IUserModuleAdapter adapter = AdapterManager.getInstance().getUserModuleAdapter();
        // When no adapter is registered, the callback is never called, so script waiting on it
        // gets no reply; login and logout behave the same way.
        if (adapter != null) {
            adapter.getUserInfo(mWXSDKInstance.getContext(), callback);
        }
    }

    @WXModuleAnno
    public void login(JSCallback callback) {
        IUserModuleAdapter adapter = AdapterManager.getInstance().getUserModuleAdapter();
        if (adapter != null) {
            adapter.login(mWXSDKInstance.getContext(), callback);
        }
    }

    @WXModuleAnno
    public void logout(JSCallback callback) {
        IUserModuleAdapter adapter = AdapterManager.getInstance().getUserModuleAdapter();
        if (adapter != null) {
            adapter.logout(mWXSDKInstance.getContext(), callback);
        }
    }
}
