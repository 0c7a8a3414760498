package com.tmall.oreo.cache;

import android.content.Context;
import android.util.LruCache;

/**
 * In-memory cache level backed by an Android LruCache whose capacity is counted in
 * OreoEntity.size() units, not entries.
 */
public class MemoryOreoCache implements IOreoCache {
    SizedLruCache lruCache;

    public MemoryOreoCache() {
        // A budget of 500000 size units, roughly the characters of cached names and data plus 4
        // per entry.
        lruCache = new SizedLruCache(500000);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public OreoEntity get(String module) {
        return lruCache.get(module);
    }

    @Override
    public boolean put(String module, OreoEntity entity) {
        // When the total size goes over the budget, LruCache evicts the least recently used
        // entries.
        lruCache.put(module, entity);
        return true;
    }

    @Override
    public OreoEntity remove(String module) {
        return lruCache.remove(module);
    }

    @Override
    public void invalidate(String moduleName, boolean clean) {
    }

    @Override
    public void clear() {
        lruCache.evictAll();
    }

    private static class SizedLruCache extends LruCache<String, OreoEntity> {

        public SizedLruCache(int maxSize) {
            super(maxSize);
        }

        @Override
        protected int sizeOf(String key, OreoEntity value) {
            return entitySize(key, value);
        }

        protected int entitySize(String key, OreoEntity value) {
            if (null == value) {
                return 0;
            } else {
                return value.size();
            }
        }
    }
}
