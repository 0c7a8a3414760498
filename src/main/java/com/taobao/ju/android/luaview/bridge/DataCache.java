package com.taobao.ju.android.luaview.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that Lua pages share while the app runs (Storage keeps them across runs).
 */
public class DataCache {
    private static final Map<String, Object> sCache = new HashMap<>();

    public static synchronized Object getCacheValue(String key) {
        return sCache.get(key);
    }

    public static synchronized void updateCache(String key, Object value) {
        sCache.put(key, value);
    }

    public static synchronized void clearCache() {
        sCache.clear();
    }
}
