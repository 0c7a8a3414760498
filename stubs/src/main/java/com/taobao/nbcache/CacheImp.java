// Stand-in for the native block cache's engine (com.taobao.nbcache.CacheImp; the held com.taobao.cache.CacheImp is another
// cache's): its engine is a native library, which is never
// loaded here, so the cache reports itself down graded and MultiNBCache's own fallback (no block, every call fails)
// runs. The members answer as a block that failed.
package com.taobao.nbcache;

import android.content.Context;

public class CacheImp {
    public CacheImp(Context context, String blockName, String cacheDirName, String packageName, ConfigObject config) {
    }

    /** No native engine: always down graded. */
    public static boolean isDownGraded() {
        return true;
    }

    public boolean init() {
        return false;
    }

    public byte[] read(String key) {
        return null;
    }

    public int readIntoBuffer(String key, byte[] buffer) {
        return -1;
    }

    public boolean remove(String key) {
        return false;
    }

    public boolean write(String key, byte[] value, boolean isOverwrite, int type) {
        return false;
    }

    public boolean writeFromBuffer(String key, byte[] value, int size, boolean isOverwrite, int type) {
        return false;
    }

    public boolean appendMemCacheItem(String key, byte[] value, int type) {
        return false;
    }

    public boolean commitMemCacheItemIntoCacheDB(String key, boolean isOverwrite, int type) {
        return false;
    }

    public long[] getCacheDataIntoMemCacheItem(String key) {
        return null;
    }

    public boolean releaseMemCacheItem(String key) {
        return false;
    }

    public boolean reSetMaxSize(int blockSize) {
        return false;
    }

    public boolean clear() {
        return false;
    }

    public String[] getAllKey() {
        return null;
    }

    public boolean close() {
        return false;
    }

    public byte[] testGetCacheByteArray(String key) {
        return null;
    }
}
