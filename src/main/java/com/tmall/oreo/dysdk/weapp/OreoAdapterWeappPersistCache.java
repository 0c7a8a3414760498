/*
 * Singleton cache adapter that hands memory and persisted cache reads and writes to
 * OreoDbWeappSdk. For keys ending in "_page" it only stores or returns values whose string form
 * contains "\"view\":{", so page entries without a view object act as misses. Exceptions inside
 * any method are swallowed and turned into false or null.
 */
package com.tmall.oreo.dysdk.weapp;

import com.taobao.weapp.adapter.WeAppCacheAdapter;
import com.tmall.oreo.cache.OreoDbWeappSdk;

public class OreoAdapterWeappPersistCache implements WeAppCacheAdapter {
    private OreoAdapterWeappPersistCache() {
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static OreoAdapterWeappPersistCache mInstance = null;

    public static OreoAdapterWeappPersistCache getInstance() {
        // The unlocked check avoids synchronizing once created; the second check inside the lock
        // stops two racing threads from each building an instance.
        if (mInstance == null) {
            synchronized (OreoAdapterWeappPersistCache.class) {
                if (mInstance == null) {
                    mInstance = new OreoAdapterWeappPersistCache();
                }
            }
        }
        return mInstance;
    }

    @Override
    public boolean putMemoryCache(String key, Object obj, long l) {
        try {
            // A null obj skips the page check and still reaches the delegate. For example,
            // "home_page" with "{\"view\":{...}}" is stored, while "{\"data\":1}" returns false.
            if (key != null && obj != null && key.endsWith("_page")) {
                String objStr = String.valueOf(obj);
                if (objStr == null || !objStr.contains("\"view\":{")) {
                    return false;
                }
            }
            return OreoDbWeappSdk.getInstance().putMemoryCache(key, obj, l);
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public Object getFromMemoryCache(String s) {
        try {
            Object v = OreoDbWeappSdk.getInstance().getFromMemoryCache(s);
            // The page check runs after the fetch, so a stored page value without "\"view\":{"
            // comes back as null, the same as a miss.
            if (s != null && v != null && s.endsWith("_page")) {
                String objStr = String.valueOf(v);
                if (objStr == null || !objStr.contains("\"view\":{")) {
                    return null;
                }
            }
            return v;
        } catch (Exception e) {
        }
        return null;
    }

    @Override
    public boolean putPersistedCache(String key, Object obj, long l) {
        try {
            // There is no obj null check here: String.valueOf(null) yields "null", which lacks the
            // marker, so a null page value returns false.
            if (key != null && key.endsWith("_page")) {
                String objStr = String.valueOf(obj);
                if (objStr == null || !objStr.contains("\"view\":{")) {
                    return false;
                }
            }
            return OreoDbWeappSdk.getInstance().putPersistedCache(key, obj, l);
        } catch (Exception e) {

        }
        return false;

    }

    @Override
    public Object getFromPersistedCache(String s) {
        try {
            Object v = OreoDbWeappSdk.getInstance().getFromPersistedCache(s);
            if (s != null && v != null && s.endsWith("_page")) {
                String objStr = String.valueOf(v);
                if (objStr == null || !objStr.contains("\"view\":{")) {
                    return null;
                }
            }
            return v;
        } catch (Exception e) {

        }
        return null;
    }

}
