/*
 * Passes a share request from script to the registered share adapter as a raw config string,
 * together with the instance's context and the script callback, leaving parsing and result
 * reporting to the adapter.
 */
package com.alibaba.aliweex.adapter.module;

import com.alibaba.aliweex.AdapterManager;
import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXModuleAnno;

public class WXShareModule extends WXModule {
    @WXModuleAnno
    public void doShare(String config, JSCallback callback) {
        IShareModuleAdapter adapter = AdapterManager.getInstance().getShareModuleAdapter();
        if (adapter != null) {
            adapter.doShare(mWXSDKInstance.getContext(), config, callback);
        }
    }
}
