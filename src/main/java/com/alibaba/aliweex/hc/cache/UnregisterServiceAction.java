/*
 * First step of the reload chain: empties the in-memory and persisted module maps and unregisters
 * uniquemods from Weex, so that the last step can register it again.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;
import com.taobao.weex.WXSDKEngine;

/**
 * 取消service注册
 */
class UnregisterServiceAction implements WorkFlow.Action {
    final ServiceCacheManager owner;

    UnregisterServiceAction(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public Object call(Object o) {
        return clearAndUnregister((Void) o);
    }

    public Void clearAndUnregister(Void v) {
        owner.clearCache();
        WXSDKEngine.unRegisterService("uniquemods");
        return null;
    }
}
