/*
 * Connects a module's cache to SQLite key-value storage built from the module name and passes that
 * storage the cache's class loader; trimming memory does nothing here.
 */
package com.taobao.alivfssdk.cache.impl.kv;

import com.taobao.alivfssdk.cache.impl.AVFSAbsCache;
import com.taobao.alivfssdk.storage.kv.AVFSSQLiteCacheStorage;

public class AVFSSQLiteCache<V> extends AVFSAbsCache {

    public AVFSSQLiteCache(String moduleName) {
        super(moduleName);

        mStorage = new AVFSSQLiteCacheStorage(mModuleName);
        mStorage.setClassLoader(mClassLoader);
    }
    @Override
    public void trimMemoryCache(int level) {

    }
}
