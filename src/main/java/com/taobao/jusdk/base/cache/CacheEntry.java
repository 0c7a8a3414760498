/*
 * A cache key/value pair stamped with its creation time. Sorting orders entries oldest first.
 */
package com.taobao.jusdk.base.cache;

public class CacheEntry implements Comparable<CacheEntry> {
    public String key;

    public String value;

    public long cacheTime;

    protected CacheEntry(String key, String value) {
        this.key = key;
        this.value = value;
        this.cacheTime = System.currentTimeMillis();
    }

    @Override
    public int compareTo(CacheEntry o) {
        // Explicit comparisons avoid the overflow that subtracting longs could cause.
        return (this.cacheTime > o.cacheTime) ? 1 : ((this.cacheTime < o.cacheTime) ? -1 : 0);
    }
}
