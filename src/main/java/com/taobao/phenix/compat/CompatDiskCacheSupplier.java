/*
 * Hands out disk caches for five fixed cache ids, creating each CompatDiskCache on first request
 * and keeping it in a map keyed by id. get and getAll both go through getOrCreateCache, and every
 * method that touches the map is synchronized on the instance. Each lookup also copies the
 * supplier's current cache monitor onto the cache, so a monitor set after the caches exist still
 * reaches them on the next lookup.
 */
package com.taobao.phenix.compat;

import android.annotation.SuppressLint;
import android.app.Application;

import com.taobao.alivfsadapter.a_2;
import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Supplies the disk caches for a fixed set of cache ids, creating each one on first use.
 */
public class CompatDiskCacheSupplier implements DiskCacheSupplier {
    /**
     * Parallel to cacheNames: the id at index i gets the name at index i (0x11 becomes "top1",
     * 0x55 becomes "top5"). A new id needs a name at the same index, or getOrCreateCache will
     * index past the end of cacheNames.
     */
    private static final int[] cacheIds = {
            (1 << 4) | (1 << 0),                      // 0x11
            (1 << 5) | (1 << 1),                      // 0x22
            (1 << 5) | (1 << 4) | (1 << 1) | (1 << 0),  // 0x33
            (1 << 6) | (1 << 2),                      // 0x44
            (1 << 6) | (1 << 2) | (1 << 4) | (1 << 0)   // 0x55
    };

    private static final String[] cacheNames = {"top1", "top2", "top3", "top4", "top5"};
    private static final int cacheCount = cacheIds.length;

    @SuppressLint("UseSparseArrays")
    private Map<Integer, DiskCache> diskCaches = new HashMap<>();
    private StatCacheMonitor cacheMonitor;

    public void setCacheMonitor(StatCacheMonitor monitor) {
        cacheMonitor = monitor;
    }

    public StatCacheMonitor getCacheMonitor() {
        return cacheMonitor;
    }

    /**
     * Calls a_2's ensureInitialized only when isInitialized reports false, and casts the context
     * to Application. Any Throwable, including a failed cast, is caught and handed to c.c.e
     * instead of being thrown.
     */
    public void ensureInitialized() {
        try {
            if (!a_2.getInstance().isInitialized()) {
                a_2.getInstance().ensureInitialized((Application) com.taobao.phenix.intf.c.instance().applicationContext());
            }
        } catch (Throwable e) {
            com.taobao.phenix.c.c.e("DiskCache", "alivfs inited error=%s", e);
        }
    }

    @Override
    public synchronized CompatDiskCache get(final int cacheId) {
        for (int i = 0; i < cacheCount; ++i) {
            if (cacheId == cacheIds[i]) {
                return (CompatDiskCache) getOrCreateCache(cacheId, i);
            }
        }
        return null;
    }

    private synchronized DiskCache getOrCreateCache(final int cacheId, final int index) {
        CompatDiskCache diskCache = (CompatDiskCache) diskCaches.get(cacheId);
        if (diskCache == null) {
            diskCache = new CompatDiskCache(cacheId, cacheNames[index]);
            diskCaches.put(cacheId, diskCache);
        }
        // Runs on every lookup, not only on creation, so a monitor replaced later, or set to null,
        // is copied onto caches created earlier.
        if (diskCache.getCacheMonitor() != cacheMonitor) {
            diskCache.setCacheMonitor(cacheMonitor);
        }
        return diskCache;
    }

    @Override
    public synchronized Collection<DiskCache> getAll() {
        for (int i = 0; i < cacheCount; ++i) {
            getOrCreateCache(cacheIds[i], i);
        }
        // Returns the map's live values view. After the loop it holds exactly one cache per id.
        return diskCaches.values();
    }
}
