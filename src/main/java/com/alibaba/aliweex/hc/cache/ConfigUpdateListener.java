/*
 * Listens for remote config changes and restarts the owner's service load when the weex_jsservice
 * namespace changes.
 */
package com.alibaba.aliweex.hc.cache;

import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.weex.utils.WXLogUtils;

/**
 * Orange配置更新的处理监听器
 */
class ConfigUpdateListener implements OrangeConfigListenerV1 {
    final ServiceCacheManager owner;

    ConfigUpdateListener(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public void onConfigUpdate(String namespace, boolean resetAll) {
        WXLogUtils.d("Page_Cache", "groupName:" + namespace + ", fromCache:" + resetAll);
        // Notifications with resetAll set are ignored, so only plain updates to this namespace
        // call scheduleLoad.
        if ("weex_jsservice".equals(namespace) && !resetAll) {
            owner.scheduleLoad();
        }
    }
}
