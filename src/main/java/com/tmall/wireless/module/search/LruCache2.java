/*
 * Keeps at most capacity entries, evicting the least recently accessed one after each put that
 * exceeds it.
 */
package com.tmall.wireless.module.search;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Thread-safe LRU cache backed by an access-ordered LinkedHashMap.
 */
public class LruCache2<K, V> {
    private LinkedHashMap<K, V> map;
    private int capacity;

    public LruCache2(final int capacity) {
        this.capacity = capacity;
        // Sized so the map never resizes before reaching capacity; for example, capacity 30 gives
        // ceil(40) + 1 = 41 buckets.
        int baseCap = (int) Math.ceil(capacity / 0.75f) + 1;
        // With access order set to true, get moves an entry to the recent end, while containsKey
        // and containsValue do not.
        map = new LinkedHashMap<K, V>(baseCap, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > LruCache2.this.capacity;
            }
        };
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    public synchronized void put(K key, V value) {
        map.put(key, value);
    }

    public synchronized void clear() {
        map.clear();
    }

    public synchronized int usedEntries() {
        return map.size();
    }

    public synchronized Collection<Map.Entry<K, V>> getAll() {
        return new ArrayList<Map.Entry<K, V>>(map.entrySet());
    }

    public synchronized boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public synchronized boolean containsValue(V value) {
        return map.containsValue(value);
    }
}
