/*
 * Connects a module's cache to file-backed storage built from the module name and passes that
 * storage the cache's class loader; trimming memory does nothing here.
 */
package com.taobao.alivfssdk.cache.impl.file;

import com.taobao.alivfssdk.cache.impl.AVFSAbsCache;
import com.taobao.alivfssdk.storage.file.AVFSFileCacheStorage;

public class AVFSFileCache extends AVFSAbsCache {

    public AVFSFileCache(String moduleName) {
        super(moduleName);

        mStorage = new AVFSFileCacheStorage(mModuleName);
        mStorage.setClassLoader(mClassLoader);
    }

    @Override
    public void trimMemoryCache(int level) {

    }
}
