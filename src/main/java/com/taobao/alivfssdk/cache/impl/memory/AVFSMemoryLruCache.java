/*
 * Exposes the byte-array cache of AVFSLruCache through the AVFSBaseCache object and stream API. A
 * write first removes any existing entry and returns its buffer to the pool, then stores the value
 * and trims to the configured maximum. Reads report a hit or miss to the app monitor under a
 * module name suffixed according to mType. memoryCacheConfig.mMaxSize is shared state: trimToSize
 * and updateConfig rewrite it, and every later put trims to it.
 */
package com.taobao.alivfssdk.cache.impl.memory;

import android.content.ComponentCallbacks2;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSSDKAppMonitor;
import com.taobao.alivfssdk.cache.AVFSBaseCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Memory Cache
 */

public class AVFSMemoryLruCache extends AVFSBaseCache {

    public enum AVFSMemoryType {
        STAND_ALONE, FILE_MEMORY, SQLITE_MEMORY
    }

    private AVFSLruCache lruCache;
    private AVFSMemoryCacheConfig memoryCacheConfig;
    /**
     * Selects the suffix added to mModuleName when hits and misses are reported.
     */
    public AVFSMemoryType mType = AVFSMemoryType.STAND_ALONE;

    public AVFSMemoryLruCache(String moduleName) {
        this(moduleName, AVFSMemoryCacheConfig.getDefaultConfig());
    }

    public AVFSMemoryLruCache(String moduleName, AVFSMemoryCacheConfig cacheConfig) {
        this(moduleName, cacheConfig, AVFSMemoryType.STAND_ALONE);
    }

    public AVFSMemoryLruCache(String moduleName, AVFSMemoryType type) {
        this(moduleName, AVFSMemoryCacheConfig.getDefaultConfig(), type);
    }

    public AVFSMemoryLruCache(String moduleName, AVFSMemoryCacheConfig cacheConfig, AVFSMemoryType type) {
        super(moduleName);
        this.memoryCacheConfig = cacheConfig;
        // The free-pool limit is read only here; later config changes affect only the max size.
        lruCache = new AVFSLruCache(memoryCacheConfig.mMaxSize, memoryCacheConfig.mMaxFreeSize);
        // mClassLoader comes from the base class, and setClassLoader below keeps both caches in
        // step.
        lruCache.setClassLoader(mClassLoader);
        this.mType = type;
    }

    @Override
    public boolean containObjectForKey(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return lruCache.containsObject(key);
    }

    @Nullable
    @Override
    public Object objectForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // A stored value that decodes to null, such as a failed deserialization, counts as a
            // miss.
            Object result = lruCache.getObject(key);
            if (result != null) {
                commitHitSuccess();
            } else {
                commitHitFail();
            }
            return result;
        } catch (Exception exception) {
            AVFSCacheLog.d("AVFSMemoryLruCache", "ERROR objectForKey: ", key);
        }
        return null;
    }

    @Override
    public boolean setObjectForKey(String key, Object obj, int expireSecond) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (obj == null) {
            // A null value deletes the key. removeBytes returns null for an absent key, and
            // releaseBuffer ignores null.
            lruCache.releaseBuffer(lruCache.removeBytes(key));
            return true;
        }
        // Removing first returns the old buffer to the pool, where obtainBuffer inside putObject
        // can reuse it.
        if (containObjectForKey(key)) {
            lruCache.releaseBuffer(lruCache.removeBytes(key));
        }
        // A value outside the six tagged types that is not Serializable makes putObject throw, and
        // that is not caught here.
        lruCache.putObject(key, obj);
        trimToSize(memoryCacheConfig.mMaxSize);
        // Reports whether the entry survived trimming. A value larger than the limit is evicted at
        // once, so a 2 MiB object against a 1 MiB limit returns false.
        return containObjectForKey(key);
    }

    @Override
    public boolean removeObjectForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        lruCache.releaseBuffer(lruCache.removeBytes(key));
        return true;
    }

    @Override
    public boolean removeAllObject() {
        lruCache.clear();
        return true;
    }

    @Override
    public InputStream inputStreamForKey(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        byte[] bytes = lruCache.getBytes2(key);
        int length = 0;
        // The recorded length bounds the stream so leftover bytes of a pooled buffer stay hidden.
        // An entry recorded with length 0 is reported as a miss.
        if (lruCache.valueLengths.get(key) == null) {
            length = 0;
        } else {
            length = lruCache.valueLengths.get(key);
        }
        if(bytes != null && length > 0){
            commitHitSuccess();
            return new ByteArrayInputStream(bytes, 0, length);
        }else{
            commitHitFail();
        }
        return null;
    }

    @Override
    public boolean setStreamForKey(@NonNull String key, @NonNull InputStream stream, int expireSecond) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        AVFSCacheLog.d("AVFSMemoryLruCache", "setStreamForKey", mModuleName, key);
        if (stream == null) {
            lruCache.releaseBuffer(lruCache.removeBytes(key));
            return true;
        }

        if (containObjectForKey(key)) {
            lruCache.releaseBuffer(lruCache.removeBytes(key));
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            // The pooled chunk buffer may be longer than 1024, and read fills up to its full
            // length. putBytes then copies the collected bytes into a buffer of its own.
            byte[] buf = lruCache.obtainBuffer(1024);
            int len = 0;
            while ((len = stream.read(buf)) != -1) {
                baos.write(buf, 0, len);
            }
            lruCache.putBytes(key, baos.toByteArray());
            trimToSize(memoryCacheConfig.mMaxSize);
            return true;
        } catch (Exception exception) {
            AVFSCacheLog.d("AVFSMemoryLruCache", exception, "Error setStreamForKey: ", key);
        }
        return false;
    }

    @Override
    public long lengthForKey(String key) {
        // Returns the payload length recorded at put time, or -1 when the key is absent. For typed
        // values this is the character count of the text form, e.g. 2 for Integer 42.
        if (!TextUtils.isEmpty(key) && containObjectForKey(key)) {
            Integer length = lruCache.valueLengths.get(key);
            if (length != null) {
                return length;
            }
        }
        return -1;
    }

    @Override
    public void trimMemoryCache(int level) {
        // MODERATE and above clears everything. BACKGROUND up to MODERATE trims to half the limit,
        // e.g. 1,048,576 to 524,288. The configured max stays, so the next put trims to it again.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            lruCache.trimToSize(0);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND &&
                memoryCacheConfig != null && memoryCacheConfig.mMaxSize > 0) {
            lruCache.trimToSize(memoryCacheConfig.mMaxSize / 2);
        }
    }

    public void trimToSize(long maxSize) {
        // Zero is allowed and clears the cache through the clear-all branch of
        // AVFSLruCache.trimToSize.
        if (maxSize < 0) {
            throw new RuntimeException("maxSize for AVFSMemoryCache cannot be less than zero!");
        }
        // Saved in the config so later puts trim to the same limit.
        memoryCacheConfig.mMaxSize = maxSize;
        lruCache.trimToSize(maxSize);
    }

    public void updateConfig(AVFSMemoryCacheConfig cacheConfig) {
        memoryCacheConfig = cacheConfig;
        // Applies the new max size at once; the free-pool limit given to AVFSLruCache at
        // construction stays the same.
        trimToSize(memoryCacheConfig.mMaxSize);
    }

    public void commitHitSuccess() {
        AVFSSDKAppMonitor appMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (appMonitor != null) {
            appMonitor.hitMemoryCacheForModule(getMonitorModuleName(), true);
        }
    }

    public void commitHitFail() {
        AVFSSDKAppMonitor appMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (appMonitor != null) {
            appMonitor.hitMemoryCacheForModule(getMonitorModuleName(), false);
        }
    }

    /**
     * Gives each memory type its own monitor name so their hit counts are kept apart.
     */
    private String getMonitorModuleName() {
        String moduleName = null;
        switch (mType) {
            case STAND_ALONE:
                moduleName = mModuleName;
                break;
            case FILE_MEMORY:
                moduleName = mModuleName + "-FileMemoryCache";
                break;
            case SQLITE_MEMORY:
                moduleName = mModuleName + "-SQLiteMemoryCache";
                break;
            default:
                break;
        }
        return moduleName;
    }

    /**
     * set class loader
     */
    @Override
    public void setClassLoader(ClassLoader classLoader) {
        this.mClassLoader = classLoader;
        // Forwards to the inner cache when it exists, so getObject deserializes with the same
        // loader.
        if(null != lruCache){
            lruCache.setClassLoader(mClassLoader);
        }
    }
}
