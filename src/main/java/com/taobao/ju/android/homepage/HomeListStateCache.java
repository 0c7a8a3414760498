/*
 * Process-wide store of list page state, keyed by an int fragment hash; the backing
 * SparseArrayCompat is static and is created on the first put. A second put with the same key
 * replaces the earlier state, and clear empties the store but keeps the instance.
 */
package com.taobao.ju.android.homepage;

import android.support.v4.util.SparseArrayCompat;

import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;

/**
 * 缓存tab切换的时候界面的状态
 */
public class HomeListStateCache {
    public static class FragmentState {
        public RecyclerDataMap data = null;
        public int position = 0;
        public int page = 0;
        public boolean isFinished = false;
        public boolean isAutoLoadPaused = false;
    }
    @SuppressWarnings("UseSparseArrays")
    private static SparseArrayCompat<FragmentState> cache = null;

    public static void put(int fragmentHash, FragmentState state) {
        if (null == cache) {
            cache = new SparseArrayCompat<>();
        }

        cache.put(fragmentHash, state);
    }

    /**
     * Returns null both before any put and for a key that was never stored.
     */
    public static FragmentState get(int fragmentHash) {
        if (null != cache) {
            return cache.get(fragmentHash);
        }

        return null;
    }
    public static void clear() {
        if (cache != null) {
            cache.clear();
        }
    }
    
}
