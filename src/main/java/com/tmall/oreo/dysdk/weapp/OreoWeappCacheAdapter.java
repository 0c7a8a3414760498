/*
 * Cache adapter that forwards memory and persisted reads and writes to the shared WeappSdkCache
 * and filters entries whose key ends in "_page". Such an entry is stored or returned only when its
 * string form contains "\"view\":{"; all other keys pass straight through. One lazily created
 * instance is shared by every engine.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.adapter.WeAppCacheAdapter;
import com.tmall.oreo.cache.WeappSdkCache;

public class OreoWeappCacheAdapter implements WeAppCacheAdapter {

    private OreoWeappCacheAdapter(){}

    private static volatile OreoWeappCacheAdapter instance;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static OreoWeappCacheAdapter getInstance(){
        if (instance == null) {
            synchronized (OreoWeappCacheAdapter.class) {
                if (instance == null) {
                    instance = new OreoWeappCacheAdapter();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean putMemoryCache(String key, Object value, long ttl) {
        boolean result = false;
        try {
            // Example: the key "home_page" with the value "{}" is not stored, and false is
            // returned. A null value skips the filter and goes straight to the delegate.
            if(key != null && value != null && key.endsWith("_page")){
                String realS = String.valueOf(value);
                if(realS != null && realS.contains("\"view\":{")){
                    result = WeappSdkCache.getInstance().putMemoryCache(key, value, ttl);
                }
            }else{
                result = WeappSdkCache.getInstance().putMemoryCache(key, value, ttl);
            }
        }catch (Exception ex){
            return result;
        }
        return result;
    }

    @Override
    public Object getFromMemoryCache(String key) {
        Object result = null;
        try {
            Object object = WeappSdkCache.getInstance().getFromMemoryCache(key);
            // A "_page" entry whose cached form lacks the view marker is reported as a miss, but
            // it is not removed from the cache.
            if(key != null && object != null && key.endsWith("_page")){
                String realS = String.valueOf(object);
                if(realS != null && realS.contains("\"view\":{")){
                    result = object;
                }
            }else{
                result = object;
            }
        }catch (Exception ex){
            return result;
        }
        return result;
    }

    @Override
    public boolean putPersistedCache(String key, Object value, long ttl) {
        boolean result = false;
        try {
            // Unlike the memory write, a null value is filtered here too: String.valueOf gives
            // "null", which fails the check, so nothing is stored.
            if(key != null && key.endsWith("_page")){
                String realS = String.valueOf(value);
                if(realS != null && realS.contains("\"view\":{")){
                    result = WeappSdkCache.getInstance().putPersistedCache(key, value, ttl);
                }
            }else{
                result = WeappSdkCache.getInstance().putPersistedCache(key, value, ttl);
            }
        }catch (Exception ex){
            return result;
        }
        return result;
    }

    @Override
    public Object getFromPersistedCache(String key) {
        Object result = null;
        try {
            Object object = WeappSdkCache.getInstance().getFromPersistedCache(key);
            if(key != null && object != null && key.endsWith("_page")){
                String realS = String.valueOf(object);
                if(realS != null && realS.contains("\"view\":{")){
                    result = object;
                }
            }else{
                result = object;
            }
        }catch (Exception ex){
            return result;
        }
        return result;
    }
}
