/*
 * Maps each key to an ArrayList of values and keeps a running size equal to the total number of
 * values across all keys. It does no locking and does not reject duplicates, so the dispatcher
 * guards it with its own synchronized methods and calls contains before put.
 */
package com.tmall.wireless.lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MultiValueMap<K, V> {
    private HashMap<K, List<V>> map = new HashMap<>();
    /**
     * Kept in step by put and the remove methods rather than counted, so isEmpty and size cost
     * nothing.
     */
    private int size = 0;

    public void clear() {
        map.clear();
        size = 0;
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public boolean containsValue(V value) {
        Iterator<Map.Entry<K, List<V>>> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<K, List<V>> entry = it.next();
            List<V> list = entry.getValue();
            if (list != null && list.contains(value)) {
                return true;
            }
        }

        return false;
    }

    public boolean contains(K key, V value) {
        if (containsKey(key)) {
            List<V> values = get(key);
            if (values == null || values.isEmpty()) {
                return false;
            }

            return values.contains(value);
        } else {
            return false;
        }
    }

    public List<V> get(K key) {
        return map.get(key);
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public void put(K key, V value) {
        if (map.containsKey(key)) {
            List<V> list = map.get(key);
            list.add(value);
        } else {
            List<V> list = new ArrayList<V>();
            list.add(value);

            map.put(key, list);
        }

        // A key's list is created on first put; a second put of the same value adds another copy.
        size++;
    }

    public List<V> remove(K key) {
        List<V> list = map.remove(key);

        if (list != null && !list.isEmpty()) {
            size -= list.size();
        }

        return list;
    }

    /**
     * Lists emptied here stay in the map, which is why containsKey can be true while contains is
     * false.
     */
    public V remove(K key, V value) {
        List<V> list = map.get(key);

        if (list != null && !list.isEmpty()) {
            // List.remove drops only the first equal element, so one of two duplicates remains.
            if (list.remove(value)) {
                size--;
            } else {
                return null;
            }
        } else {
            return null;
        }

        return value;
    }

    public V removeValue(V value) {
        boolean removed = false;

        Iterator<Map.Entry<K, List<V>>> it = map.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<K, List<V>> entry = it.next();
            List<V> list = entry.getValue();
            // Removes one occurrence from each key's list; a value stored under two keys drops
            // size by 2.
            if (list != null && list.contains(value)) {
                list.remove(value);
                removed = true;
                size--;
            }
        }

        if (!removed) {
            return null;
        } else {
            return value;
        }
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
