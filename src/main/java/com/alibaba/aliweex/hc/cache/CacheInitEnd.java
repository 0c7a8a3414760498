/*
 * At the end of a flow, initializes the store's package cache and then its zip cache, ignoring the
 * flow's value.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

class CacheInitEnd extends WorkFlow.EndAction {
    final CacheStore cache;
    CacheInitEnd(CacheStore cache) {
        this.cache = cache;
    }

    @Override
    public void end(Object obj) {
        initCaches((Void) obj);
    }

    public void initCaches(Void obj) {
        cache.packageCache.init();
        cache.zipCache.init();
    }
}
