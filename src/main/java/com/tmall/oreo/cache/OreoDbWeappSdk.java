/*
 * Singleton cache for arbitrary objects that pairs a 64-entry LruCache with the "table_weappsdk"
 * DbHelper table. putPersistedCache stores the object in memory and also JDK-serializes it inside
 * a CacheDoWrapper that carries an absolute expiry time. getFromPersistedCache checks memory
 * first, then reads, deserializes and expiry-checks the stored row, and refills memory on a hit.
 */
package com.tmall.oreo.cache;

import android.util.LruCache;

import com.tmall.oreo.OreoGlobal;
import com.tmall.oreo.util.OreoLog;
import com.tmall.oreo.util.OreoSerializeUtil;

public class OreoDbWeappSdk {
    public static final String TABLE_NAME = "table_weappsdk";

    protected DbHelper dbHelper;

    protected LruCache<String, Object> memCache;

    // SingletonHolder is loaded on the first execution of Singleton.getInstance()
    // or the first access to SingletonHolder.INSTANCE, not before
    private static class SingletonHolder {
        public static OreoDbWeappSdk INSTANCE = new OreoDbWeappSdk();
    }

    public static OreoDbWeappSdk getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private OreoDbWeappSdk() {
        getDatabaseHelper();

        // No more than 64 entries.
        memCache = new LruCache<String, Object>(64);
    }

    /**
     * Retried on every call so the helper appears once OreoGlobal has a context.
     */
    private DbHelper getDatabaseHelper() {
        if ((dbHelper == null) && (OreoGlobal.getContext() != null)) {
            dbHelper = new DbHelper(OreoGlobal.getContext());
        }
        return dbHelper;
    }

    public boolean putMemoryCache(String key, Object object, long ttlSecond) {
        return false;
    }
    public Object getFromMemoryCache(String key) {
        return null;
    }

    public boolean putPersistedCache(String key, Object object, long ttlSecond) {
        if (key == null || key.length() == 0 || object == null) {
            return false;
        }

        // Add into memory cache。
        memCache.put(key, object);

        CacheDoWrapper wrapper = new CacheDoWrapper();
        wrapper.payload = object;
        // Stores an expiry instant, not a write time. A negative TTL means 30 days (2,592,000,000
        // ms); ttlSecond 60 expires 60,000 ms from now; 0 expires as soon as the clock advances.
        long expiredMills = System.currentTimeMillis() + (ttlSecond < 0 ? 1000L*3600*24*30 : 1000L*ttlSecond);
        wrapper.timestamp = expiredMills;

        byte[] bytes = OreoSerializeUtil.jdkSerializeObject(wrapper);
        if (bytes != null && bytes.length > 0 && getDatabaseHelper() != null) {
            return getDatabaseHelper().write(TABLE_NAME, key, bytes);
        }
        return false;
    }

    public Object getFromPersistedCache(String key) {
        if (key == null || key.length() == 0) {
            return null;
        }

        // Memory hits skip the expiry check, so an object stays readable here past its TTL until
        // it is evicted from the 64 slots.
        if (memCache.get(key) != null) {
            OreoLog.i("OreoDbWeappSdk", "Weapp sdk hit memory cache when getFromPersistedCache: key = " + key);
            return memCache.get(key);
        }

        byte[] bytes = null;
        if (getDatabaseHelper() != null) {
            bytes = getDatabaseHelper().read(TABLE_NAME, key);
        }
        if (bytes != null && bytes.length > 0) {
            Object object = OreoSerializeUtil.jdkDeserializeObject(bytes);
            if (object instanceof CacheDoWrapper) {
                CacheDoWrapper doWrapper = (CacheDoWrapper)object;
                if (isCacheExpired(doWrapper)) {
                    OreoLog.i("OreoDbWeappSdk", "Cached object expired. oreoName = " + key);
                    // The expired row stays in the table; this read only reports a miss.
                    return null;
                }
                memCache.put(key, doWrapper.payload);
                return doWrapper.payload;
            }
            // Data that does not deserialize to a wrapper is returned as is, with no expiry check
            // and no memory refill.
            return object;
        }
        return null;
    }

    private static boolean isCacheExpired(CacheDoWrapper object) {
        if (object == null) return true;

        // Expired once the stored instant is strictly earlier than now.
        return object.timestamp < System.currentTimeMillis();
    }

}
