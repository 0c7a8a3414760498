package com.taobao.weapp.adapter;

/** Stand-in for the WeApp SDK's WeAppCacheAdapter (not in the first commit): the host app's cache. */
public interface WeAppCacheAdapter {
    boolean putMemoryCache(String key, Object value, long ttl);
    Object getFromMemoryCache(String key);
    boolean putPersistedCache(String key, Object value, long ttl);
    Object getFromPersistedCache(String key);
}
