/*
 * Cache key whose identity is the string formed by appending the level to the key. equals,
 * hashCode and toString all use that one string, so instances built from the same key and level
 * are interchangeable in hash-based collections.
 */
package com.taobao.phenix.compat;

import com.taobao.fresco.disk.cache.CacheKey;
import com.taobao.verify.Verifier;

/**
 * 简单的缓存key实现
 *
 */

public class SimpleCacheKey implements CacheKey {

    private final String keyValue;

    public SimpleCacheKey(String key, int level) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // For example, ("img", 17) gives "img17", the same concatenation NewDiskCache uses for its
        // entry keys.
        this.keyValue = key + level;
    }

    @Override
    public String toString() {
        return keyValue;
    }

    @Override
    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (o instanceof SimpleCacheKey) {
            SimpleCacheKey key = (SimpleCacheKey) o;
            result = keyValue.equals(key.keyValue);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        return keyValue.hashCode();
    }
}
