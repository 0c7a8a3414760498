// Stand-in for AliWeex's package cache store (com.alibaba.aliweex.hc.cache): keeps modules' code in memory, in the held
// byte-sized LRU caches (InfoSizer: a module by its path's key; ComboSizer: a combo's merged code by its key), and other
// objects by key. Each module's code is also written to the held disk tier (PackageCacheDiskLru, in the application's
// cache folder, opened by the held CacheInitEnd when the store is made), where the repository finds it when memory
// misses. There is no zip-package tier (WindVane's zip apps): its cache holds nothing. Caching package groups merges each group's code (the held
// ComboPackageMerger) and keeps every module that has code, and each combo's merged code by its key.
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.hc.cache.disk.IDiskCache;
import com.alibaba.aliweex.hc.cache.disk.PackageCacheDiskLru;
import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    private static CacheStore instance;
    final InfoSizer infos = new InfoSizer(this, 4 * 1024 * 1024);
    final ComboSizer combos = new ComboSizer(this, 4 * 1024 * 1024);
    private final Map<String, Object> objects = new ConcurrentHashMap<String, Object>();
    volatile boolean hasUpdate;
    final IDiskCache packageCache;
    final IDiskCache zipCache = new NoZipCache();

    private CacheStore() {
        packageCache = new PackageCacheDiskLru(AliWeex.getInstance().getApplication());
        WorkFlow.Work.make().next(new CacheInitEnd(this)).flow();
    }

    public static synchronized CacheStore getInstance() {
        if (instance == null) {
            instance = new CacheStore();
        }
        return instance;
    }

    static void addInfo(CacheStore store, Package.Info info) {
        if (info.code != null && info.getMD5CacheKey() != null) {
            store.infos.put(info.getMD5CacheKey(), info);
            store.packageCache.putContentToDiskCache(info.getMD5CacheKey(), info.code);
        }
    }

    /** A module's code from the disk tier, by its key; null when it is not there. */
    String getDiskCode(String key) {
        return key == null ? null : packageCache.getContentFromDisk(key);
    }

    static void finishInfo(CacheStore store, Package.Info info) {
        store.hasUpdate = true;
    }

    void handleZCacheInfo(Package.Info info) {
        addInfo(this, info);
    }

    /** Loads the zip-cache package's modules into memory: there is no zip tier, so nothing. */
    void tryToPutZCachePackageIntoMemroyCache(boolean reload) {
    }

    Package.Info getInfo(String key) {
        return key == null ? null : infos.get(key);
    }

    public void cachePackages(List<Package.PageGroup> groups) {
        for (final Package.PageGroup group : groups) {
            WorkFlow.Work.make().next(new WorkFlow.Action<Void, Package.PageGroup>() {
                @Override
                public Package.PageGroup call(Void input) {
                    return group;
                }
            }).next(new ComboPackageMerger(this)).next(new LocalCacheEndListener(this)).flow();
            if (group.comboInfo.comboMd5 != null && group.comboInfo.baos != null) {
                combos.put(group.comboInfo.comboMd5, group.comboInfo);
            }
        }
    }

    public void cacheResource(List<Package.PageGroup> groups) {
        cachePackages(groups);
    }

    /** A combo's merged code, by its key. */
    java.io.InputStream getCombo(String comboMd5) {
        Package.ComboInfo combo = comboMd5 == null ? null : combos.get(comboMd5);
        return combo == null ? null : new java.io.ByteArrayInputStream(combo.baos.toByteArray());
    }

    public void cacheJsServiceModsMap(String key, Map<String, String> mods) {
        objects.put(key, mods);
    }

    public Object getCachedObject(String key) {
        return objects.get(key);
    }

    public void removeCache(String key) {
        objects.remove(key);
    }

    /** The zip-package tier: no zip apps here, so it holds nothing. */
    private static final class NoZipCache implements IDiskCache {
        public void init() {
        }

        public void removeOneItemFromDisk(String key) {
        }

        public void putContentToDiskCache(String key, String content) {
        }

        public void putContentToDiskCache(String key, byte[] content) {
        }

        public void putContentObjectToDiskCache(String key, Object value) {
        }

        public boolean checkExistFromDisk(String key) {
            return false;
        }

        public Object getContentObjectFromDisk(String key) {
            return null;
        }

        public String getContentFromDisk(String key) {
            return null;
        }

        public void clear() {
        }
    }
}
