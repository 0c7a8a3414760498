/*
 * Holds one lazily created, process-wide LruCache of string keys to string values. Because the
 * default sizeOf counts each entry as one, it keeps at most 64 entries.
 */
package com.tmall.wireless.module.search.weex.module;

import android.util.LruCache;

public class TMSearchMtopLruCache extends LruCache<String, String> {

    private static TMSearchMtopLruCache sInstance = null;

    private TMSearchMtopLruCache(int maxSize) {
        super(maxSize);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TMSearchMtopLruCache getInstance() {
        if (null == sInstance) {
            sInstance = new TMSearchMtopLruCache(64);
        }
        return sInstance;
    }

}
