// Stand-in for AliWeex's package cache store (com.alibaba.aliweex.hc.cache): keeps modules' code in memory, in the held
// byte-sized LRU caches (InfoSizer: a module by its path's key; ComboSizer: a combo's merged code by its key), and other
// objects by key. There is no disk or zip-package tier. Caching package groups merges each group's code (the held
// ComboPackageMerger) and keeps every module that has code, and each combo's merged code by its key.
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheStore {
    private static final CacheStore INSTANCE = new CacheStore();
    final InfoSizer infos = new InfoSizer(this, 4 * 1024 * 1024);
    final ComboSizer combos = new ComboSizer(this, 4 * 1024 * 1024);
    private final Map<String, Object> objects = new ConcurrentHashMap<String, Object>();
    volatile boolean hasUpdate;

    public static CacheStore getInstance() {
        return INSTANCE;
    }

    static void addInfo(CacheStore store, Package.Info info) {
        if (info.code != null && info.getMD5CacheKey() != null) {
            store.infos.put(info.getMD5CacheKey(), info);
        }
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
}
