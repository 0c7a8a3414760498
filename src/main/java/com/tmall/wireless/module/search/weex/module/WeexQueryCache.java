/*
 * Holds one process-wide LRU cache of string responses. Since sizeOf is not overridden, each entry
 * counts as one, so at most 64 entries are kept and the least recently used is evicted first.
 */
package com.tmall.wireless.module.search.weex.module;

import android.util.LruCache;

public class WeexQueryCache extends LruCache<String, String> {

    private static WeexQueryCache instance = null;

    private WeexQueryCache(int maxSize) {
        super(maxSize);
    }

    public static synchronized WeexQueryCache getInstance() {
        if (instance == null) {
            instance = new WeexQueryCache(64);
        }
        return instance;
    }

}
