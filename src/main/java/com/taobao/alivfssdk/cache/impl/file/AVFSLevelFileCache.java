/*
 * Connects a module's extended cache to level-file storage built from the module name and gives it
 * the cache's class loader; evicting a key and trimming memory both do nothing.
 */
package com.taobao.alivfssdk.cache.impl.file;

import com.taobao.alivfssdk.cache.impl.AVFSAbsExtCache;
import com.taobao.alivfssdk.storage.file.AVFSLevelFileCacheStorage;

public class AVFSLevelFileCache extends AVFSAbsExtCache {

    public AVFSLevelFileCache(String moduleName) {
        super(moduleName);

        mStorage = new AVFSLevelFileCacheStorage(mModuleName);
        mStorage.setClassLoader(mClassLoader);
    }

    @Override
    public void evictValueForKey(String moduleName, String key) {

    }

    @Override
    public void trimMemoryCache(int level) {

    }
}
