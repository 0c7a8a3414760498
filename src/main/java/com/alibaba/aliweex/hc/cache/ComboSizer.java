/*
 * LRU cache of combo entries that is bounded by the bytes they hold rather than by entry count.
 */
package com.alibaba.aliweex.hc.cache;

import android.support.v4.util.LruCache;

class ComboSizer extends LruCache<String, Package.ComboInfo> {
    final CacheStore store;

    ComboSizer(CacheStore store, int maxSize) {
        super(maxSize);
        this.store = store;
    }

    @Override
    protected int sizeOf(String md5path, Package.ComboInfo comboInfo) {
        // Weight is the bytes written to baos, so maxSize is a byte budget.
        return comboInfo.baos.size();
    }
}
