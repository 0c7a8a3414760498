/*
 * IOreoCache backed by the OreoDbColdsteel singleton: get, put and remove delegate to it, while
 * init, invalidate and clear do nothing.
 */
package com.tmall.oreo.cache;

import android.content.Context;

public class DiskCacheImpl implements IOreoCache {

    OreoDbColdsteel mCacheImpl;


    public DiskCacheImpl() {
        mCacheImpl = OreoDbColdsteel.getInstance();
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
        return mCacheImpl.put(key, entity);
    }

    @Override
    public void invalidate(String cacheKey, boolean withOnly) {
    }

    @Override
    public OreoEntity remove(String key) {
        // Returns whatever OreoDbColdsteel.remove returns, which is null even after deleting a
        // row.
        return mCacheImpl.remove(key);
    }

    @Override
    public void clear() {
    }



}
