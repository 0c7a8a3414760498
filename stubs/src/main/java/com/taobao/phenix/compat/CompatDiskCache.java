// Stand-in for Phenix's disk cache over the app's file store (com.taobao.phenix.compat): it keeps no image on disk.
package com.taobao.phenix.compat;

import com.taobao.phenix.cache.disk.DiskCache;

public class CompatDiskCache implements DiskCache {
    private StatCacheMonitor cacheMonitor;

    public CompatDiskCache(int cacheId, String name) {
    }

    public StatCacheMonitor getCacheMonitor() {
        return cacheMonitor;
    }

    public void setCacheMonitor(StatCacheMonitor cacheMonitor) {
        this.cacheMonitor = cacheMonitor;
    }
}
