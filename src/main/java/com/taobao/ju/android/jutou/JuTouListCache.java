/*
 * Keeps saved list-fragment state in a process-wide static SparseArrayCompat keyed by int, created
 * on the first put. get returns null before any put or for an unknown key; clear empties the
 * entries but keeps the map.
 */
package com.taobao.ju.android.jutou;

import android.support.v4.util.SparseArrayCompat;

import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;

/**
 * 聚投缓存的Fragment内部对象记录
 */
public class JuTouListCache {
    public static class FragmentState {
        public RecyclerDataMap data = null;
        public int position = 0;
        public int page = 0;
        public boolean isFinished = false;
    }

    private static SparseArrayCompat<FragmentState> cache = null;

    public static void put(int key, FragmentState value) {
        if (cache == null) cache = new SparseArrayCompat<>();
        cache.put(key, value);
    }

    public static FragmentState get(int key) {
        return cache != null ? cache.get(key) : null;
    }

    public static void clear() {
        if (cache != null) cache.clear();
    }

}
