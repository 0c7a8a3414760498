package com.taobao.weapp.data.cache;

import java.util.List;

/** Stand-in for the WeApp SDK's WeAppPageCacheStrategyDO (not in the first commit): how a page is cached. */
public class WeAppPageCacheStrategyDO implements java.io.Serializable {
    public enum LoadType {
        no_cache, sync_cache, async_cache
    }

    public String loadType;
    /** Seconds that a cached page stays fresh. */
    public long cacheSyncPeriod;
    /** The request params whose values make the cache key. */
    public List<String> cacheKey;

    public LoadType getLoadType() {
        for (LoadType each : LoadType.values()) {
            if (each.name().equals(loadType)) {
                return each;
            }
        }
        return LoadType.no_cache;
    }

    public boolean isNoCache() {
        return getLoadType() == LoadType.no_cache;
    }

    public boolean isAsyncCache() {
        return getLoadType() == LoadType.async_cache;
    }
}
