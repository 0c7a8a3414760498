/*
 * LRU cache of package info entries that is bounded by the byte length of their code strings.
 */
package com.alibaba.aliweex.hc.cache;

import android.support.v4.util.LruCache;

class InfoSizer extends LruCache<String, Package.Info> {
    final CacheStore store;

    InfoSizer(CacheStore store, int maxSize) {
        super(maxSize);
        this.store = store;
    }

    @Override
    protected int sizeOf(String md5path, Package.Info info) {
        // getBytes uses the default charset, so weight is encoded bytes, not characters.
        return info.code.getBytes().length;
    }
}
