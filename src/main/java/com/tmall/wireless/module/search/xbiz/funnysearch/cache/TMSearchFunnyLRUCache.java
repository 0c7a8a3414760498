/*
 * Keeps decoded bitmaps in one process-wide LRU cache keyed by string and sized in bytes, plus a
 * shared spin lock that callers pause and resume through setState. getInstance builds the single
 * cache lazily. safeGet, safePut and containsKey wrap the base calls in a lock on the cache, and
 * clearCache releases the pause lock before emptying the cache.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.cache;

import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.util.LruCache;

import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.SpinLock;

public class TMSearchFunnyLRUCache extends LruCache<String, Bitmap> {

    private static TMSearchFunnyLRUCache sCache = null;

    private static final int WAIT_TIMEVAL_MILLS = 25; // 默认时间片为25ms

    public static SpinLock mPauseWorked = new SpinLock(WAIT_TIMEVAL_MILLS); // 自旋锁

    private TMSearchFunnyLRUCache(int maxSize) {
        super(maxSize);
    }

    public static synchronized TMSearchFunnyLRUCache getInstance() {
        if (sCache == null) {
            // 取可用内存的4%分配Cache可使用
            int cacheSize = (int) (Runtime.getRuntime().maxMemory() * 0.04f);
            sCache = new TMSearchFunnyLRUCache(cacheSize);
        }
        return sCache;
    }

    public static synchronized void clearCache() {
        mPauseWorked.unlock();
        if (sCache != null) {
            sCache.evictAll();
        }
    }

    /**
     * From API 19 the allocation size is used, which can exceed the pixel byte count when a bitmap
     * reuses a larger buffer; a null value is charged a flat 40.
     */
    @Override
    protected int sizeOf(String key, Bitmap value) {
        if (value == null) {
            return 40;
        }
        int size = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            size = value.getAllocationByteCount();
        } else {
            size = value.getByteCount();
        }
        return size;
    }

    public boolean containsKey(String key) {
        synchronized (this) {
            boolean b = false;
            if (!(key == null || get(key) == null)) {
                b = true;
            }
            return b;
        }
    }

    public Bitmap safeGet(String key) {
        synchronized (this) {
            Bitmap bitmap = null;
            if (key != null) {
                bitmap = get(key);
            }
            return bitmap;
        }
    }

    public final Bitmap safePut(String key, Bitmap bitmap) {
        Bitmap bitmap2 = null;
        synchronized (this) {
            if (bitmap != null) {
                bitmap2 = put(key, bitmap);
            }
        }
        return bitmap2;
    }

    public static void setState(boolean pause) {
        if (pause) {
            mPauseWorked.lock();
        } else {
            mPauseWorked.unlock();
        }
    }
}
