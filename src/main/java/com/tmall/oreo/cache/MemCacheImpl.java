/*
 * In-memory IOreoCache on an Android LruCache whose capacity is measured in OreoEntity.size()
 * units, not entry counts. clear evicts everything, while init and invalidate do nothing.
 */
package com.tmall.oreo.cache;

import android.content.Context;
import android.util.LruCache;

public class MemCacheImpl implements IOreoCache {


    LruMemCache mCacheImpl;

    private static class LruMemCache extends LruCache<String, OreoEntity> {
        public LruMemCache(int maxSize) {
            super(maxSize);
        }
        @Override
        protected int sizeOf(String key, OreoEntity value) {
            // The sum of these sizes is checked against the 500000 budget to decide eviction; a
            // null value weighs nothing.
            return value == null ? 0 : value.size();
        }
    }

    public MemCacheImpl() {
        mCacheImpl = new LruMemCache(/*maxsize*/500000);
    }

    @Override
    public void init(Context ctx) {
    }

    @Override
    public OreoEntity get(String key) {
        return mCacheImpl.get(key);
    }

    @Override
    public boolean put(String key, OreoEntity entity) {
        // Always reports success, even when older entries are evicted to make room.
        mCacheImpl.put(key, entity);
        return true;
    }

    @Override
    public void invalidate(String cacheKey, boolean withOnly) {
    }

    @Override
    public OreoEntity remove(String key) {
        return mCacheImpl.remove(key);
    }

    @Override
    public void clear() {
        mCacheImpl.evictAll();
    }

}
