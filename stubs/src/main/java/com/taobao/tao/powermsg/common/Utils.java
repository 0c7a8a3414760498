// Stand-in for the PowerMsg helpers (com.taobao.tao.powermsg): the ordered, size-bounded message cache.
package com.taobao.tao.powermsg.common;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Utils {
    /** Keeps at most maxSize entries in key order; past it the smallest keys go. */
    public static class SortedFixedSizeMap<K, V> {
        private final int maxSize;
        private final TreeMap<K, V> map;

        public SortedFixedSizeMap(int maxSize, Comparator<K> comparator) {
            this.maxSize = maxSize;
            this.map = new TreeMap<>(comparator);
        }

        public synchronized void putInOrder(K key, V value) {
            map.put(key, value);
            while (map.size() > maxSize) {
                map.pollFirstEntry();
            }
        }

        /** Up to count values whose keys come after key, in order. */
        public synchronized List<V> getFromOrder(K key, int count) {
            List<V> result = new ArrayList<>();
            for (Map.Entry<K, V> entry : map.tailMap(key, false).entrySet()) {
                if (result.size() >= count) {
                    break;
                }
                result.add(entry.getValue());
            }
            return result;
        }

        public synchronized void clear() {
            map.clear();
        }
    }
}
