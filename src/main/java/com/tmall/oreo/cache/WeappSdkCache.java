/*
 * Caches arbitrary objects for the weapp SDK in two tiers: a 64-entry in-memory LruCache in front
 * of the table_weappsdk SQLite table. putPersistedCache writes to both tiers and stores the object
 * in the table inside a wrapper, serialized by SerializeUtil, that carries an absolute expiry
 * time. getFromPersistedCache checks memory first, then the table, and puts any unexpired stored
 * payload back into memory. The single instance is created through a holder class on the first
 * getInstance call.
 */
package com.tmall.oreo.cache;

import android.util.LruCache;

import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.SerializeUtil;

public class WeappSdkCache {

    public static final String TABLE_NAME = "table_weappsdk";

    protected DbHelper dbHelper;

    protected LruCache<String, Object> memoryCache;

    private static class InstanceHolder {

        public static WeappSdkCache INSTANCE = new WeappSdkCache();

    }

    private WeappSdkCache() {

        getDbHelper();

        // LruCache's default sizeOf counts each entry as 1, so this keeps the 64 most recently
        // used keys.
        memoryCache = new LruCache<>(64);

    }

    public static WeappSdkCache getInstance() {

        return WeappSdkCache.InstanceHolder.INSTANCE;

    }

    private DbHelper getDbHelper() {

        if (dbHelper == null && OreoGlobal.getContext() != null) {

            dbHelper = new DbHelper(OreoGlobal.getContext());

        }

        return dbHelper;

    }

    public boolean putMemoryCache(String oreoName, Object data, long ttl) {

        return false;

    }

    public Object getFromMemoryCache(String key) {

        return null;

    }

    /**
     * 放入本地cache
     *
     * @return 是否插入成功
     */
    public boolean putPersistedCache(String oreoName, Object data, long ttl) {

        boolean result = false;

        if (oreoName != null && oreoName.length() != 0 && data != null) {

            // The memory copy is stored even if the database write below fails, and the return
            // value reflects only that write.
            memoryCache.put(oreoName, data);

            CacheDoWrapper wrapper = new CacheDoWrapper();

            // Example: ttl 60 gives an expiry of now plus 60000 ms; ttl -1 gives now plus
            // 2592000000 ms.
            wrapper.payload = data;
            // ttl in seconds; negative ttl means 30 days
            wrapper.timestamp = System.currentTimeMillis() + 1000L * (ttl < 0L ? 2592000L : ttl);

            byte[] cacheBytes = SerializeUtil.jdkSerializeObject(wrapper);

            if (cacheBytes != null && cacheBytes.length > 0 && getDbHelper() != null) {

                result = getDbHelper().write(TABLE_NAME, oreoName, cacheBytes);

            }

        }

        return result;

    }

    /**
     * 从本地cache中查找
     */
    public Object getFromPersistedCache(String key) {

        Object result = null;

        if (key == null || key.length() == 0) {

            return result;

        }

        // Memory hits are returned without an expiry check.
        if (memoryCache.get(key) != null) {

            OreoLog.info("OreoDbWeappSdk", "Weapp sdk hit memory cache when getFromPersistedCache: key = " + key);

            return memoryCache.get(key);

        }

        byte[] doBytes = null;

        if (getDbHelper() != null) {

            doBytes = getDbHelper().read(TABLE_NAME, key);

        }

        if (doBytes == null || doBytes.length <= 0) {

            return result;

        }

        Object object = SerializeUtil.jdkDeserializeObject(doBytes);

        // An expired row returns null but stays in the table; a stored object that is not a
        // wrapper is returned as is and is not put into memory.
        if (object instanceof CacheDoWrapper) {

            CacheDoWrapper wrapper = (CacheDoWrapper) object;

            if (isExpired(wrapper)) {

                OreoLog.info("OreoDbWeappSdk", "Cached object expired. oreoName = " + key);

                return result;
            }

            memoryCache.put(key, wrapper.payload);

            result = wrapper.payload;

        } else {

            result = object;

        }

        return result;

    }

    private static boolean isExpired(CacheDoWrapper wrapper) {

        // Expiry is strict: a timestamp equal to the current millisecond still counts as live.
        if (wrapper == null) {

            return true;

        } else if (wrapper.timestamp < System.currentTimeMillis()) {

            return true;

        }

        return false;

    }

}
