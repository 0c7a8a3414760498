/*
 * Per-module entry point that lazily builds and keeps four caches: an SQLite key-value cache, a
 * file cache, an extended level file cache and a plain memory LRU cache. The persistent getters
 * read mConfig only on first creation, so moduleConfig must be called before the first get for its
 * sizes and storage flags to apply. Each getter reapplies the current class loader on every call,
 * which is how a later setClassLoader reaches caches already built. trimMemoryCache forwards to
 * whichever caches exist.
 */
package com.taobao.alivfssdk.cache;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.taobao.alivfssdk.cache.impl.file.AVFSFileCache;
import com.taobao.alivfssdk.cache.impl.file.AVFSLevelFileCache;
import com.taobao.alivfssdk.cache.impl.kv.AVFSSQLiteCache;
import com.taobao.alivfssdk.cache.impl.memory.AVFSExtMemoryLruCache;
import com.taobao.alivfssdk.cache.impl.memory.AVFSMemoryCacheConfig;
import com.taobao.alivfssdk.cache.impl.memory.AVFSMemoryLruCache;
import com.taobao.alivfssdk.cache.listener.AVFSCacheConfigListener;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.File;

public class AVFSCache {

    private final String moduleName;
    /**
     * Null means defaults everywhere: external storage is not checked, the file caches get a
     * default-size memory layer, and the extended cache is built without the top-memory flag.
     */
    public AVFSCacheConfig mConfig = null;

    private IAVFSCache sqliteCache;
    private IAVFSCache fileCache;
    private IAVFSCache memoryCache;
    private IAVFSExtCache levelFileCache;

    /**
     * setClassLoader does not push this to existing caches; it takes effect on the next get call.
     */
    protected ClassLoader classLoader = null;

    public AVFSCache(@NonNull String moduleName){
        if(TextUtils.isEmpty(moduleName)){
            throw new IllegalArgumentException("Module Name cannot be null!");
        }
        this.moduleName = moduleName;
    }

    public String getModuleName(){
        return moduleName;
    }

    public IAVFSCache getSQLiteCache(){
        AVFSCacheLog.d("AVFSCache", "getSQLiteCache", this.moduleName);
        // Creation happens once; later calls skip all config checks and return the same instance,
        // so changing mConfig afterwards has no effect on it.
        if(sqliteCache == null){

            if(mConfig != null && mConfig.externalStorage){
                File externalRootDir = AVFSCacheUtils.getAVFSRootDirectory(mConfig.externalStorage);
                // Returning null here leaves sqliteCache unset, so every later call repeats the
                // storage check until the external root exists or the config changes.
                if((externalRootDir == null || !externalRootDir.exists()) && mConfig.forbidInternalStorage){
                    return null;
                }
            }

            IAVFSCache[] cacheList = new IAVFSCache[2];
            // Only a positive sqliteMemMaxSize sets the memory layer size. Both 0 and the default
            // -1 fall back to the default configuration, unlike the file caches, where 0 removes
            // the layer.
            if(mConfig != null && mConfig.sqliteMemMaxSize > 0){
                cacheList[0] = new AVFSMemoryLruCache(moduleName,
                        new AVFSMemoryCacheConfig.Builder().maxSize(mConfig.sqliteMemMaxSize).build(),
                        AVFSMemoryLruCache.AVFSMemoryType.SQLITE_MEMORY);
            }
            else{
                cacheList[0] = new AVFSMemoryLruCache(moduleName, AVFSMemoryLruCache.AVFSMemoryType.SQLITE_MEMORY);
            }
            cacheList[1] = new AVFSSQLiteCache(moduleName);
            // The memory LRU is passed as the first level and the SQLite store as the second, for
            // AVFSLevelCache to combine.
            sqliteCache = new AVFSLevelCache(moduleName, cacheList[0], cacheList[1]);
        }
        sqliteCache.setClassLoader(classLoader);
        return sqliteCache;
    }

    public IAVFSCache getFileCache(){
        AVFSCacheLog.d("AVFSCache", "getFileCache", this.moduleName);
        if(fileCache == null){

            if(mConfig != null && mConfig.externalStorage){
                File externalRootDir = AVFSCacheUtils.getAVFSRootDirectory(mConfig.externalStorage);
                if((externalRootDir == null || !externalRootDir.exists()) && mConfig.forbidInternalStorage){
                    return null;
                }
            }

            // fileMemMaxSize picks one of three cases. A value of 0 builds the level cache with a
            // null memory level, and a positive value such as 4096 sizes the LRU at 4096. A
            // negative value (the default -1) or a missing config uses the default memory
            // configuration.
            if(mConfig != null && mConfig.fileMemMaxSize == 0){ // don't need memory cache
                AVFSCacheLog.d("AVFSCache",this.moduleName, "getFileCache","without memory cache");
                IAVFSCache[] cacheList = new IAVFSCache[1];
                cacheList[0] = new AVFSFileCache(moduleName);
                fileCache = new AVFSLevelCache(moduleName, null, cacheList[0]);
            }
            else{// need memory cache

                IAVFSCache[] cacheList = new IAVFSCache[2];
                if(mConfig != null && mConfig.fileMemMaxSize > 0){
                    AVFSCacheLog.d("AVFSCache",this.moduleName, "getFileCache","with memory cache limit size", mConfig.fileMemMaxSize);
                    cacheList[0] = new AVFSMemoryLruCache(moduleName,
                            new AVFSMemoryCacheConfig.Builder().maxSize(mConfig.fileMemMaxSize).build(),
                            AVFSMemoryLruCache.AVFSMemoryType.FILE_MEMORY);
                }
                else{
                    AVFSCacheLog.d("AVFSCache",this.moduleName, "getFileCache","with memory cache limit size", AVFSMemoryCacheConfig.getDefaultConfig().mMaxSize);
                    cacheList[0] = new AVFSMemoryLruCache(moduleName, AVFSMemoryLruCache.AVFSMemoryType.FILE_MEMORY);
                }
                cacheList[1] = new AVFSFileCache(moduleName);
                fileCache = new AVFSLevelCache(moduleName, cacheList[0], cacheList[1]);

            }
        }
        fileCache.setClassLoader(classLoader);
        return fileCache;
    }

    public IAVFSExtCache getLevelFileCache() {
        AVFSCacheLog.d("AVFSCache", "getLevelFileCache", this.moduleName);
        // Follows the same storage check and memory-size cases as getFileCache, but uses the
        // extended memory and level-file types.
        if (levelFileCache == null) {

            if(mConfig != null && mConfig.externalStorage){
                File externalRootDir = AVFSCacheUtils.getAVFSRootDirectory(mConfig.externalStorage);
                if((externalRootDir == null || !externalRootDir.exists()) && mConfig.forbidInternalStorage){
                    return null;
                }
            }

            if(mConfig != null && mConfig.fileMemMaxSize == 0){ // don't need memory cache
                AVFSCacheLog.d("AVFSCache",this.moduleName, "getLevelFileCache","without memory cache");
                IAVFSExtCache[] cacheList = new IAVFSExtCache[1];
                cacheList[0] = new AVFSLevelFileCache(moduleName);
                // hasTopMemoryCache is only passed when a config exists; without one, the
                // constructor overload that omits the flag is used.
                if (mConfig != null) {
                    levelFileCache = new AVFSExtLevelCache(moduleName, mConfig.hasTopMemoryCache, null, cacheList[0]);
                } else {
                    levelFileCache = new AVFSExtLevelCache(moduleName, null, cacheList[0]);
                }
            }
            else{// need memory cache

                IAVFSExtCache[] cacheList = new IAVFSExtCache[2];
                if(mConfig != null && mConfig.fileMemMaxSize > 0){
                    AVFSCacheLog.d("AVFSCache",this.moduleName, "getFileCache","with memory cache limit size", mConfig.fileMemMaxSize);
                    cacheList[0] = new AVFSExtMemoryLruCache(moduleName,
                            new AVFSMemoryCacheConfig.Builder().maxSize(mConfig.fileMemMaxSize).build(),
                            AVFSMemoryLruCache.AVFSMemoryType.FILE_MEMORY);
                }
                else{
                    AVFSCacheLog.d("AVFSCache",this.moduleName, "getFileCache","with memory cache limit size", AVFSMemoryCacheConfig.getDefaultConfig().mMaxSize);
                    cacheList[0] = new AVFSExtMemoryLruCache(moduleName, AVFSMemoryLruCache.AVFSMemoryType.FILE_MEMORY);
                }
                cacheList[1] = new AVFSLevelFileCache(moduleName);
                if (mConfig != null) {
                    levelFileCache = new AVFSExtLevelCache(moduleName, mConfig.hasTopMemoryCache, cacheList[0], cacheList[1]);
                } else {
                    levelFileCache = new AVFSExtLevelCache(moduleName, cacheList[0], cacheList[1]);
                }

            }
        }
        levelFileCache.setClassLoader(classLoader);
        return levelFileCache;
    }

    /**
     * getMemoryCache ignores mConfig entirely and never returns null; the LRU gets only the module
     * name.
     */
    public IAVFSCache getMemoryCache(){
        AVFSCacheLog.d("AVFSCache", "getMemoryCache", this.moduleName);
        if(memoryCache == null){
            AVFSCacheLog.d("AVFSCache", "defaultMemoryCache", this.moduleName);
            memoryCache = new AVFSMemoryLruCache(moduleName);
        }
        memoryCache.setClassLoader(classLoader);
        return memoryCache;
    }

    /**
     * Stores the config and, if it is non-null, logs it and notifies the AVFSCacheManager config
     * listener with this module's name, when one is registered. Passing null clears the config
     * without notifying. Returns this for chaining.
     */
    public AVFSCache moduleConfig(AVFSCacheConfig config) {
        mConfig = config;

        if (mConfig != null) {
            AVFSCacheLog.d("AVFSCache", "moduleConfig", moduleName, "expireDate:", mConfig.expireDate,
                    "dimission:", mConfig.dismission, "strategy", mConfig.strategy,
                    "limitSize:", mConfig.limitSize, "fileMemMaxSize", mConfig.fileMemMaxSize,
                    "sqliteMemMaxSize", mConfig.sqliteMemMaxSize);

            AVFSCacheConfigListener cacheConfigListener =
                    AVFSCacheManager.getInstance().getCacheConfigListener();
            if (cacheConfigListener != null) {
                cacheConfigListener.onConfigUpdate(moduleName, config);
            }
        }
        return this;
    }

    /**
     * Each cache is trimmed only if its getter has already built it; level is passed through
     * unchanged.
     */
    public void trimMemoryCache(int level) {
        if(memoryCache != null){
            memoryCache.trimMemoryCache(level);
        }
        if(sqliteCache != null){
            sqliteCache.trimMemoryCache(level);
        }
        if(fileCache != null){
            fileCache.trimMemoryCache(level);
        }
        if (levelFileCache != null) {
            levelFileCache.trimMemoryCache(level);
        }
    }

    /**
     * Returns this so it can be chained with moduleConfig before the first get call.
     */
    public AVFSCache setClassLoader(ClassLoader classLoader) {
        this.classLoader = classLoader;
        return this;
    }
}
