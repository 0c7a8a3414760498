/*
 * Workflow step that ignores its input and returns the owner's built-in module-to-version map, a
 * new map on each call that the next step is free to change.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.HashMap;

/**
 * 使用默认的Service版本号信息
 */
class DefaultModsAction implements WorkFlow.Action {
    final ServiceCacheManager owner;

    DefaultModsAction(ServiceCacheManager serviceCacheManager) {
        owner = serviceCacheManager;
    }

    @Override
    public Object call(Object o) {
        return getDefaultModsMap((Void) o);
    }

    public HashMap<String, String> getDefaultModsMap(Void v) {
        return owner.getDefaultMods();
    }
}
