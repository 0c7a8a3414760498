/*
 * Lets script open a URL by passing it, with the instance's context, to the registered event
 * adapter; without an adapter the request is silently dropped.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXEventModule extends WXModule {
    @WXModuleAnno
    public void openURL(String url) {
        IEventModuleAdapter adapter = AdapterManager.getInstance().getEventModuleAdapter();
        if (adapter != null) {
            adapter.openURL(mWXSDKInstance.getContext(), url);
        }
    }
}
