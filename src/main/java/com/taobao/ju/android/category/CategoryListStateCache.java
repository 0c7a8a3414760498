/*
 * Process-wide static cache of list states keyed by an int id, with the array created lazily on
 * the first put. ListState holds the data map, scroll position, page and loading flags for one
 * list; get returns null for unknown ids or before any put.
 */
package com.taobao.ju.android.category;

import android.support.v4.util.SparseArrayCompat;

import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;

/**
 * Cache of category list's states.
 */
public class CategoryListStateCache {

    private static SparseArrayCompat<ListState> states = null;


    public static void put(int id, ListState state) {
        if (states == null) {
            states = new SparseArrayCompat<ListState>();
        }
        states.put(id, state);
    }

    public static ListState get(int id) {
        return states != null ? states.get(id): null;
    }

    public static void clear() {
        if (states != null) {
            states.clear();
        }
    }

    public static class ListState {
        public RecyclerDataMap data = null;
        public int position = 0;
        public int page = 0;
        public boolean isFinished = false;
        public boolean isAutoLoadPaused = false;
    }
}
