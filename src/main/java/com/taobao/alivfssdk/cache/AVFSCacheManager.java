/*
 * Keeps one process-wide registry that maps module names to AVFSCache objects and sets up each
 * module's config. The first getInstance call scans the external and then the internal
 * "AVFSStorage" directory and registers one cache per named subdirectory, so modules from earlier
 * runs can be found at once. Callers get or lazily create caches through cacheForModule, and the
 * caches map is the single store that lookups, trimming, config collection and removal all use.
 * removeCacheForModule clears a module's memory, SQLite, file and level-file layers in that order,
 * then drops its databases and directory and notifies the registered listener.
 */
package com.taobao.alivfssdk.cache;

import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.cache.listener.AVFSAbsCacheListener;
import com.taobao.alivfssdk.cache.listener.AVFSCacheConfigListener;
import com.taobao.alivfssdk.database.AVFSDBManager;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AVFSCacheManager {
    /**
     * Assigned inside the lock before the directory scans run; loaded, not this field, marks when
     * setup is finished.
     */
    private static volatile AVFSCacheManager instance = null;
    /**
     * Set only after both scans finish, so callers that see true skip the lock and return the
     * ready instance.
     */
    private static volatile boolean loaded = false;
    /**
     * Static, so registerCacheListener can be called before getInstance has built the manager.
     */
    private static AVFSAbsCacheListener cacheListener;
    private AVFSCacheConfigListener configListener;

    /**
     * Module name to cache; a ConcurrentHashMap so lookups, creation and removal from different
     * threads share one view.
     */
    private final ConcurrentHashMap<String,AVFSCache> caches =
            new ConcurrentHashMap<>();

    //configs of the loaded modules, filled by getModuleConfigs
    protected final ConcurrentHashMap<String,AVFSCacheConfig> moduleConfigs =
            new ConcurrentHashMap<>();

    private AVFSCacheManager() {
    }

    /**
     * The instance null check inside the lock means only the first thread to get the lock runs the
     * scans; threads that were waiting then return the same instance.
     */
    public static AVFSCacheManager getInstance() {
        if(!loaded) {
            synchronized (AVFSCacheManager.class) {
                if(instance == null) {
                    instance = new AVFSCacheManager();
                    //load All the Caches
                    AVFSCacheLog.d("AVFSCacheManager","loadAllCaches");
                    //#for external storage
                    File rootStorageDir = AVFSAdapterManager.getInstance().getApplication().getExternalFilesDir("AVFSStorage");
                    // getExternalFilesDir returns null when shared storage is not available, and
                    // in that case the external pass is skipped.
                    if(rootStorageDir != null && rootStorageDir.exists()) {
                        File [] moduleDirs = rootStorageDir.listFiles();
                        for(int i=0;i<moduleDirs.length;i++) {
                            File moduleDir = moduleDirs[i];
                            if(moduleDir.exists() && moduleDir.isDirectory()) {
                                String moduleName = moduleDir.getName();
                                if(!TextUtils.isEmpty(moduleName)) {
                                    AVFSCacheLog.d("AVFSCacheManager","load cache for module",moduleName);
                                    // cacheForModule already inserts the new cache through
                                    // putIfAbsent, so the put below stores the same object again.
                                    AVFSCache cache = instance.cacheForModule(moduleName);
                                    AVFSCacheConfig config = new AVFSCacheConfig();
                                    config.externalStorage = true;
                                    cache.moduleConfig(config);
                                    if(cache != null) {
                                        instance.caches.put(moduleName, cache);
                                    }
                                }
                            }
                        }
                    }
                    //#for internal storage file
                    rootStorageDir = new File(AVFSAdapterManager.getInstance().getApplication().getFilesDir(),"AVFSStorage");
                    // Runs after the external pass, so a module directory found under both roots
                    // gets the cache created by the external pass back from cacheForModule.
                    if(rootStorageDir.exists()) {
                        File [] moduleDirs = rootStorageDir.listFiles();
                        for(int i=0;i<moduleDirs.length;i++) {
                            File moduleDir = moduleDirs[i];
                            if(moduleDir.exists() && moduleDir.isDirectory()) {
                                String moduleName = moduleDir.getName();
                                if(!TextUtils.isEmpty(moduleName)) {
                                    AVFSCacheLog.d("AVFSCacheManager","load cache for module",moduleName);
                                    // For such a module, moduleConfig is called a second time on
                                    // the same cache, now with externalStorage false.
                                    AVFSCache cache = instance.cacheForModule(moduleName);
                                    AVFSCacheConfig config = new AVFSCacheConfig();
                                    config.externalStorage = false;
                                    cache.moduleConfig(config);
                                    if(cache != null) {
                                        instance.caches.put(moduleName,cache);
                                    }
                                }
                            }
                        }
                    }
                    loaded = true;
                }
            }
        }
        return instance;
    }

    public static void registerCacheListener(AVFSAbsCacheListener listener) {
        AVFSCacheLog.d("AVFSCacheManager","registerCacheListener");
        cacheListener = listener;
    }

    public AVFSCacheConfigListener getCacheConfigListener() {
        return configListener;
    }

    public void setCacheConfigListener(AVFSCacheConfigListener listener) {
        AVFSCacheLog.d("AVFSCacheManager","setCacheConfigListener");
        configListener  = listener;
    }

    public AVFSAbsCacheListener getCacheListener() {
        return cacheListener;
    }

    public AVFSCache defaultCache() {
        AVFSCacheLog.d("AVFSCacheManager","defaultCache");
        // Uses a fixed module name, so every caller shares one lazily created default cache.
        return cacheForModule("AVFSDefaultModule");
    }

    /**
     * An empty or null name gives null. Otherwise this returns the registered cache, or builds a
     * new one with a default AVFSCacheConfig.
     */
    public AVFSCache cacheForModule(String moduleName) {
        if(!TextUtils.isEmpty(moduleName)) {
            AVFSCacheLog.d("AVFSCacheManager","cacheForModule ",moduleName);
            AVFSCache cache = caches.get(moduleName);
            if(cache == null) {
                if (TextUtils.isEmpty(moduleName)) {
                    cache = null;
                } else {
                    AVFSCacheLog.d("AVFSCacheManager","createCache",moduleName);
                    cache = new AVFSCache(moduleName);
                    AVFSCacheConfig info = new AVFSCacheConfig();
                    cache.moduleConfig(info);
                }
                // If two threads build a cache for the same name at once, putIfAbsent keeps the
                // first one and the other thread takes it, so every caller holds the same object.
                AVFSCache existing = caches.putIfAbsent(moduleName,cache);
                if(existing != null) {
                    cache = existing;
                }
            }
            return cache;
        }
        return null;
    }

    /**
     * Only reads the map and never creates a cache, unlike cacheForModule.
     */
    public boolean cacheExistForModule(String moduleName) {
        boolean exist = false;
        if(!TextUtils.isEmpty(moduleName)) {
            exist = caches.containsKey(moduleName);
            AVFSCacheLog.d("AVFSCacheManager","cacheExistForModule",moduleName,exist);
        }
        return exist;
    }


    /**
     * remove all the data belongs a specific module
     */
    public boolean removeCacheForModule(String moduleName) {
        // Starts true, so an empty name or a module that is not registered reports success without
        // doing anything.
        boolean removed = true;
        if(!TextUtils.isEmpty(moduleName)) {
            AVFSCacheLog.d("AVFSCacheManager","removeCacheForModule",moduleName);
            // This existence check comes first so that removal never makes a new empty cache
            // through cacheForModule.
            if(cacheExistForModule(moduleName)) {
                AVFSCache cache = cacheForModule(moduleName);
                if(cache != null) {
                    // The else-if chain stops at the first layer that fails; later layers, the map
                    // entry and the directory stay untouched, and the result is false.
                    if(!cache.getMemoryCache().removeAllObject()) {
                        removed = false;
                    } else if(!cache.getSQLiteCache().removeAllObject()) {
                        removed = false;
                    } else if(!cache.getFileCache().removeAllObject()) {
                        removed = false;
                    } else if(!cache.getLevelFileCache().removeAllObject()) {
                        removed = false;
                    } else {
                        // The module leaves the registry before its databases and files are
                        // deleted, so a failure below still leaves it unregistered.
                        caches.remove(moduleName);

                        // A RuntimeException from either database removal is only logged and does
                        // not change the result.
                        try {
                            AVFSDBManager.getInstance().removeDBForModule(moduleName);
                            AVFSDBManager.getInstance().removeEncryptDBForModule(moduleName);
                        } catch (RuntimeException err) {
                            AVFSCacheLog.d("AVFSCacheManager","remove database for module ",moduleName," failed!");
                        }

                        // The listener is told about the removal only when deleting the module
                        // directory reports success; otherwise the result is false.
                        if(!AVFSCacheUtils.removeFile(AVFSCacheUtils.getAVFSModuleDir(moduleName),true)) {
                            removed = false;
                        } else {
                            AVFSAbsCacheListener listener = AVFSCacheManager.getInstance().getCacheListener();
                            if(listener != null) {
                                listener.onModuleRemove(moduleName);
                            }
                        }
                    }
                } else {
                    removed = false;
                }
            }
        }
        return removed;
    }

    /**
     * Collects the config of every loaded module, keyed by module name.
     */
    public ConcurrentHashMap<String,AVFSCacheConfig> getModuleConfigs(){
        AVFSCacheLog.d("AVFSCacheManager","getModuleConfigs");
        // Copies each cache's current mConfig into moduleConfigs. Entries are added or overwritten
        // here but never removed, so the map may still hold configs of modules removed earlier.
        if(caches != null && caches.size() > 0){
            Set<Map.Entry<String,AVFSCache>> entries = caches.entrySet();
            for(Map.Entry<String,AVFSCache> item : entries){
                moduleConfigs.put(item.getKey(),item.getValue().mConfig);
            }
        }
        return moduleConfigs;
    }

    /**
     * Passes the same size to every registered cache; with no caches this does nothing.
     */
    public void trimMemorySize(int size){
        if(caches != null && caches.size() > 0){
            Set<Map.Entry<String,AVFSCache>> entries = caches.entrySet();
            for(Map.Entry<String,AVFSCache> item : entries){
                item.getValue().trimMemoryCache(size);
            }
        }
    }

    public boolean isExternal(String module){
        AVFSCache cache = caches.get(module);
        // An unknown module, or a cache whose config is null, counts as external (true); otherwise
        // the config's externalStorage flag decides.
        return cache == null ? true : (cache.mConfig == null ? true : cache.mConfig.externalStorage);
    }
}
