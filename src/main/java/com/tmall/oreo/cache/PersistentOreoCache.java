package com.tmall.oreo.cache;

import android.content.Context;

/**
 * Persistent cache level that passes get, put and remove straight to the ColdsteelCache instance;
 * init, invalidate and clear do nothing.
 */
public class PersistentOreoCache implements IOreoCache {
    /**
     * The instance is taken when this object is built, before init runs.
     */
    ColdsteelCache store = ColdsteelCache.getInstance();


    @Override
    public void init(Context context) {
    }

    @Override
    public OreoEntity get(String module) {
        return store.get(module);
    }

    @Override
    public boolean put(String module, OreoEntity entity) {
        return store.put(module, entity);
    }

    @Override
    public OreoEntity remove(String module) {
        return store.remove(module);
    }

    @Override
    public void invalidate(String moduleName, boolean clean) {
    }

    @Override
    public void clear() {
    }
}
