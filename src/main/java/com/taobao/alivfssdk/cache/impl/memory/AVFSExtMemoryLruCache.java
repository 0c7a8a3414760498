/*
 * Keeps objects and byte streams in an in-memory LRU store, keyed by one string built from the
 * module name and the request key. Each write first removes any old entry and releases its buffer,
 * then stores the new value, then trims the store to config.mMaxSize. Reads count hits and misses
 * and report each one to the app monitor under a name picked by mType. Lengths come from the
 * per-key length map the LRU store keeps, and inputStreamForKey uses that same map to bound the
 * bytes it returns.
 */
package com.taobao.alivfssdk.cache.impl.memory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSSDKAppMonitor;
import com.taobao.alivfssdk.cache.AVFSExtBaseCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;
import com.taobao.alivfssdk.utils.AVFSCacheUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class AVFSExtMemoryLruCache extends AVFSExtBaseCache {
    /**
     * Supplies mMaxSize for the trim after every write; trimToSize writes its argument back into
     * this object, so the object changes as a side effect.
     */
    private AVFSMemoryCacheConfig config;
    private AVFSLruCache lruCache;

    /**
     * Picks the suffix of the name that hits and misses are reported under.
     */
    public AVFSMemoryLruCache.AVFSMemoryType mType;

    /**
     * These counters only appear in debug log lines, and they are never reset, not even by
     * removeAllObject.
     */
    private int hitCount = 0;
    private int missCount = 0;
    private int evictCount = 0;

    public AVFSExtMemoryLruCache(@NonNull String moduleName, AVFSMemoryCacheConfig config) {
        this(moduleName, config, AVFSMemoryLruCache.AVFSMemoryType.FILE_MEMORY);
    }

    public AVFSExtMemoryLruCache(@NonNull String moduleName) {
        this(moduleName, AVFSMemoryCacheConfig.getDefaultConfig());
    }

    public AVFSExtMemoryLruCache(@NonNull String moduleName, AVFSMemoryCacheConfig config, AVFSMemoryLruCache.AVFSMemoryType type) {
        super(moduleName);

        mType = AVFSMemoryLruCache.AVFSMemoryType.STAND_ALONE;

        this.config = config;
        // The LRU store takes both its size limit and its free-buffer limit from the config given
        // at construction.
        lruCache = new AVFSLruCache(this.config.mMaxSize, this.config.mMaxFreeSize);

        mType = type;
    }

    public AVFSExtMemoryLruCache(@NonNull String moduleName, AVFSMemoryLruCache.AVFSMemoryType type) {
        this(moduleName, AVFSMemoryCacheConfig.getDefaultConfig(), type);
    }

    @Override
    public boolean containObjectForKey(@NonNull String moduleName, @NonNull String requestKey) {
        // A null or empty module name or key is never looked up and counts as absent.
        if(TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return false;
        }

        return lruCache.containsObject(AVFSCacheUtils.getKeyString(moduleName, requestKey));
    }

    @Override
    public ArrayList<String> extendsKeysForKey(String groupKey)  {
        return null;
    }

    @Override
    public long lengthForKey(String moduleName, String requestKey) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return -1L;
        }

        // A key that is present but has no recorded length also yields -1.
        if(!containObjectForKey(moduleName, requestKey)) {
            return -1L;
        }

        Integer length = lruCache.valueLengths.get(AVFSCacheUtils.getKeyString(moduleName, requestKey));

        if(length != null) {
            return length.intValue();
        }

        return -1L;
    }

    @Override
    @Nullable
    public Object objectForKey(@NonNull String moduleName, @NonNull String requestKey) {
        Object result = null;
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return result;
        }

        try {
            // A null result counts as a miss. If the lookup throws, the error is logged and null
            // is returned without counting a hit or a miss.
            result = lruCache.getObject(AVFSCacheUtils.getKeyString(moduleName, requestKey));
            if(result != null) {
                commitHitSuccess();
            } else {
                commitHitFail();
            }
        } catch (Exception e) {
            AVFSCacheLog.d("AVFSExtMemoryLruCache", "ERROR objectForKey: ", moduleName, requestKey);
            result = null;
        }

        return result;
    }

    @Override
    public boolean setObjectForKey(String moduleName, @NonNull String requestKey, Object object, int expiredTime) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return false;
        }

        // A null object works as a delete and always reports success.
        if(object == null) {
            lruCache.releaseBuffer(lruCache.removeBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey)));
            return true;
        } else {
            if(containObjectForKey(moduleName, requestKey)) {
                // The old entry is removed and its buffer is handed back to the store before the
                // new value goes in.
                lruCache.releaseBuffer(lruCache.removeBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey)));
            }

            lruCache.putObject(AVFSCacheUtils.getKeyString(moduleName, requestKey), object);

            // Trimming after the put keeps the store within the configured limit.
            trimToSize(config.mMaxSize);
        }

        // Reports whether the key is still present after the trim, not just whether the put ran.
        return containObjectForKey(moduleName, requestKey);
    }

    @Override
    public boolean removeObjectForKey(String moduleName, @NonNull String requestKey) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return true;
        }

        // The eviction count goes up even when the key was not present.
        lruCache.releaseBuffer(lruCache.removeBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey)));

        evictCount ++;
        AVFSCacheLog.d("AVFSExtMemoryLruCache", "evicted:", evictCount);

        return true;
    }

    @Override
    public boolean removeAllObject() {
        lruCache.clear();
        return true;
    }

    @Override
    public void evictValueForKey(String moduleName, String requestKey) {
    }

    @Override
    public InputStream inputStreamForKey(@NonNull String moduleName, @NonNull String requestKey) {
        ByteArrayInputStream inputStream = null;
        if(TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return inputStream;
        }

        // The stream is cut to the recorded length rather than the buffer's own length, so the
        // buffer may be longer than the stored value.
        byte[] bytes = lruCache.getBytes2(AVFSCacheUtils.getKeyString(moduleName, requestKey));
        Integer length = lruCache.valueLengths.get(AVFSCacheUtils.getKeyString(moduleName, requestKey));

        // A missing buffer, a missing length or a negative length all count as a miss.
        if(bytes == null || length == null || length < 0) {
            commitHitFail();
            return null;
        }

        commitHitSuccess();
        inputStream = new ByteArrayInputStream(bytes, 0, length);
        return inputStream;
    }

    @Override
    public boolean setStreamForKey(@NonNull String moduleName, @NonNull String requestKey, @NonNull InputStream inputStream, int expiredTime) {
        if (TextUtils.isEmpty(moduleName) || TextUtils.isEmpty(requestKey)) {
            return false;
        }

        // A null stream works as a delete and reports success.
        if(inputStream == null) {
            lruCache.releaseBuffer(lruCache.removeBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey)));
            return true;
        }

        if(containObjectForKey(moduleName, requestKey)) {
            // The old value is dropped before the copy, so if reading fails the key ends up absent
            // rather than keeping its old bytes.
            lruCache.releaseBuffer(lruCache.removeBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey)));
        }

        AVFSCacheLog.d("AVFSExtMemoryLruCache", "setStreamForKey", mModuleName, moduleName,  requestKey);

        // 存byte[]
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        boolean result = true;
        try {
            // Copies the stream in 1024-byte chunks until read returns -1. The input stream is not
            // closed here, so the caller must close it.
            byte[] byte_temp = new byte[1024];
            int byte_count = -1;
            while((byte_count = inputStream.read(byte_temp)) != -1) {
                outStream.write(byte_temp, 0, byte_count);
            }

            lruCache.putBytes(AVFSCacheUtils.getKeyString(moduleName, requestKey), outStream.toByteArray());

            trimToSize(config.mMaxSize);
        } catch (Exception e) {
            // Any read or store error returns false; the output stream is still closed in the
            // finally block.
            result = false;
            AVFSCacheLog.d("AVFSExtMemoryLruCache", e, "Error setStreamForKey: ", moduleName);
        } finally {
            try {
                outStream.close();
            } catch (Exception e) {
                // ignore
            }
        }

        return result;
    }

    /**
     * A negative limit throws. Otherwise the limit is stored in config, so every later put trims
     * to this new value.
     */
    public void trimToSize(long maxSize) {
        if (maxSize < 0) {
            throw new RuntimeException("maxSize for AVFSMemoryCache cannot be less than zero!");
        }

        AVFSCacheLog.d("AVFSExtMemoryLruCache", "trimToSize", maxSize);

        config.mMaxSize = maxSize;

        lruCache.trimToSize(config.mMaxSize);

        AVFSCacheLog.d("AVFSMemoryCacheMonitor", lruCache.mCurrentSize + "/" + lruCache.mMaxSize +
                "; count:" + lruCache.mCurrentMemMap.size() +
                "; hits: " + hitCount + "; missed: " + missCount + "; evicted: " + evictCount);
    }

    /**
     * Only mMaxSize takes effect; the LRU store keeps the free-buffer limit it was built with.
     */
    public void updateConfig(AVFSMemoryCacheConfig config) {
        this.config = config;

        trimToSize(this.config.mMaxSize);
    }

    /**
     * The hit is logged with the current store size and counters, and is also reported to the
     * monitor when one is registered.
     */
    public void commitHitSuccess() {
        hitCount++;
        AVFSCacheLog.d("AVFSExtMemoryLruCache", "commitHitSuccess", mModuleName, hitCount);
        AVFSCacheLog.d("AVFSMemoryCacheMonitor", lruCache.mCurrentSize + "/" + lruCache.mMaxSize +
                "; count:" + lruCache.mCurrentMemMap.size() +
                "; hits: " + hitCount + "; missed: " + missCount + "; evicted: " + evictCount);

        AVFSSDKAppMonitor monitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if(monitor != null) {
            monitor.hitMemoryCacheForModule(getMonitorModuleName(), true);
        }
    }

    /**
     * Mirrors commitHitSuccess for a miss and reports false to the monitor.
     */
    public void commitHitFail() {
        missCount ++;
        AVFSCacheLog.d("AVFSExtMemoryLruCache", "", mModuleName, missCount);
        AVFSCacheLog.d("AVFSMemoryCacheMonitor", lruCache.mCurrentSize + "/" + lruCache.mMaxSize +
                "; count:" + lruCache.mCurrentMemMap.size() +
                "; hits: " + hitCount + "; missed: " + missCount + "; evicted: " + evictCount);

        AVFSSDKAppMonitor monitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if(monitor != null) {
            monitor.hitMemoryCacheForModule(getMonitorModuleName(), false);
        }
    }

    /**
     * For example, module "img" with FILE_MEMORY reports as "img-FileMemoryCache". A type not
     * listed here leaves the name null.
     */
    private String getMonitorModuleName() {
        String monitorName = null;
        switch (mType) {
            case STAND_ALONE:
                monitorName = mModuleName;
                break;
            case FILE_MEMORY:
                monitorName = mModuleName + "-FileMemoryCache";
                break;
            case SQLITE_MEMORY:
                monitorName = mModuleName + "-SQLiteMemoryCache";
                break;
        }
        return monitorName;
    }

    @Override
    public void trimMemoryCache(int level) {
        // 60 clears the cache, 40 halves it
        if (level >= 60) {
            // This empties the store without changing config.mMaxSize, so the next put trims to
            // the full limit again.
            lruCache.trimToSize(0);
        } else if (level >= 40) {
            // Levels 40 to 59 halve the store only when a positive limit is set; for example,
            // mMaxSize 1000 trims to 500, and a zero limit leaves the store as it is. Levels below
            // 40 do nothing.
            if (config != null && config.mMaxSize > 0) {
                // Config keeps its limit, so repeated calls trim to the same half and the next
                // put trims to the full limit again.
                lruCache.trimToSize(config.mMaxSize / 2);
            }
        }
    }

    @Override
    public void setClassLoader(ClassLoader classLoader) {
        mClassLoader = classLoader;

        // The loader is always kept in mClassLoader, but it is passed on only once the LRU store
        // exists.
        if (lruCache != null) {
            lruCache.setClassLoader(mClassLoader);
        }
    }

}
