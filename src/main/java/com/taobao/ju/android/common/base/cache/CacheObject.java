/*
 * Holds one cached key-value pair, stamped at construction, ordered by that time.
 */
package com.taobao.ju.android.common.base.cache;

public class CacheObject implements Comparable<CacheObject> {
    public String key;
    public String value;
    public long cacheTime;

    protected CacheObject(String key, String value) {
        this.key = key;
        this.value = value;
        this.cacheTime = System.currentTimeMillis();
    }

    @Override
    public int compareTo(CacheObject co) {
        // Compares rather than subtracting, avoiding long-to-int overflow; earlier entries sort
        // first.
        return this.cacheTime > co.cacheTime ? 1 : this.cacheTime < co.cacheTime ? -1 : 0;
    }
}
