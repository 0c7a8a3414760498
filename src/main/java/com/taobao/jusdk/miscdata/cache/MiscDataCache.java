/*
 * Keeps MiscData entries in an in-memory HashMap keyed by compoundKey and mirrors each put to a
 * MiscDataFileStore. A lookup that misses memory is served from disk and then re-cached.
 * Single-item methods are synchronized on the cache, and file access also locks on the file store.
 * Batch methods loop over the single-item ones. remove, removeAll and clear drop memory entries
 * only, while removeAllCache wipes both memory and the file directory.
 */
package com.taobao.jusdk.miscdata.cache;

import android.content.Context;

import com.taobao.jusdk.miscdata.MiscKey;
import com.taobao.jusdk.model.MiscData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MiscDataCache implements IMiscDataCachePolicy {

    private HashMap<String, MiscData> memoryCache = new HashMap<String, MiscData>();
    private Context context;
    private MiscDataFileStore fileStore;

    public MiscDataCache(Context context) {
        this.context = context;
        fileStore = new MiscDataFileStore(context);
    }

    @Override
    public String getName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public synchronized boolean put(MiscData md) {
        boolean result = false;
        if (null != md) {
            memoryCache.put(md.compoundKey(), md);

            // Memory access is serialised on this cache; file access also locks on fileStore.
            synchronized (fileStore) {
                fileStore.writeToFile(md);
            }

            // The result checks only the memory map, so file write errors, which the store prints
            // and swallows, never change it; any non-null input gives true.
            MiscData mdCached = memoryCache.get(md.compoundKey());
            result = mdCached != null;
        }
        return result;
    }

    @Override
    public boolean putList(List<MiscData> mds) {
        boolean result = false;
        if (mds != null && mds.size() > 0) {
            for (int i = 0; i < mds.size(); i++) {
                MiscData md = mds.get(i);
                put(md);
            }
            result = true;
        }
        return result;
    }

    @Override
    public synchronized MiscData get(Object key) {
        MiscData md = null;
        String keyStr = null;
        // Keys other than MiscData or MiscKey leave keyStr null; the file store ignores an empty
        // key and returns null for it.
        if (key != null) {
            if (key instanceof MiscData) {
                keyStr = ((MiscData) key).compoundKey();
            } else if (key instanceof MiscKey) {
                keyStr = ((MiscKey) key).compoundKey();
            }

            md = memoryCache.get(keyStr);

            // Not in memory: fall back to the file store and cache the result in memory.
            if (md == null) {
                synchronized (fileStore) {
                    md = fileStore.readFromFile(keyStr);
                }
                cacheInMemory(md);
            }
        }

        return md;
    }

    @Override
    public ArrayList<MiscData> getList(List<MiscKey> keys) {
        ArrayList<MiscData> result = null;
        if (keys != null && keys.size() > 0) {
            result = new ArrayList<MiscData>();
            for (int i = 0; i < keys.size(); i++) {
                MiscData md = this.get(keys.get(i));
                if (md != null) {
                    result.add(md);
                }
            }
        }
        return result;
    }

    /**
     * Has no lock of its own; it is called from get while the cache lock is already held.
     */
    private void cacheInMemory(MiscData md) {
        if (md != null) {
            memoryCache.put(md.compoundKey(), md);
        }
    }

    @Override
    public synchronized void clear() {
        // Empties memory only; files on disk remain and get reloads them on the next lookup.
        memoryCache.clear();
    }

    @Override
    public synchronized void remove(Object key) {
        if (key instanceof MiscData) {
            memoryCache.remove(((MiscData) key).compoundKey());
        } else if (key instanceof MiscKey) {
            memoryCache.remove(((MiscKey) key).compoundKey());
        }
    }

    @Override
    public void removeAll(Object[] key) {
        if (key != null && key.length > 0) {
            for (int i = 0; i < key.length; i++) {
                remove(key[i]);
            }
        }
    }

    @Override
    public synchronized Integer size() {
        return memoryCache != null ? memoryCache.size() : 0;
    }

    @Override
    public synchronized void removeAllCache() {
        // After the directory is deleted, the next writeToFile recreates it before writing.
        memoryCache.clear();
        fileStore.clear();
    }

}
