/*
 * Forwards page title and icon changes from script to the registered page-info adapter, together
 * with the instance's context. Each call is ignored when no adapter is registered, and neither
 * method reports a result back to script.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.IPageInfoModuleAdapter;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXPageInfoModule extends WXModule {
    @WXModuleAnno
    public void setTitle(String title) {
        IPageInfoModuleAdapter adapter = AdapterManager.getInstance().getPageInfoModuleAdapter();
        if (adapter != null) {
            adapter.setTitle(mWXSDKInstance.getContext(), title);
        }
    }

    @WXModuleAnno
    public void setIcon(String base64) {
        IPageInfoModuleAdapter adapter = AdapterManager.getInstance().getPageInfoModuleAdapter();
        if (adapter != null) {
            adapter.setIcon(mWXSDKInstance.getContext(), base64);
        }
    }
}
