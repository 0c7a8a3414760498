/*
 * Chains two IAVFSCache layers keyed by a single string into one cache. Reads try the front layer
 * first and, on a back-layer hit, copy the value forward: objects synchronously, and streams on a
 * background AsyncTask that re-reads the back layer. Writes go front then back and stop when the
 * front write fails; removals likewise stop at a front failure. Timings go to the SDK monitor
 * through separate calls for an AVFSFileCache or an AVFSSQLiteCache back layer, and nothing is
 * sent for other types.
 */
package com.taobao.alivfssdk.cache;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSSDKAppMonitor;
import com.taobao.alivfssdk.cache.impl.file.AVFSFileCache;
import com.taobao.alivfssdk.cache.impl.kv.AVFSSQLiteCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * 双缓存
 */
public class AVFSLevelCache extends AVFSBaseCache {

    /**
     * Upper layer, consulted first on every read; it may be null, and each use of it is guarded by
     * a null check.
     */
    final IAVFSCache frontCache;

    /**
     * Lower level of cache. Preceded by upper level cache.
     */
    private final IAVFSCache backCache;

    /**
     * @param frontCache upper level of cache
     * @param backCache lower level of cache
     */
    public AVFSLevelCache(String moduleName, IAVFSCache frontCache, IAVFSCache backCache) {
        super(moduleName);
        this.frontCache = frontCache;
        this.backCache = backCache;
    }

    /**
     * The back layer is asked only if the front layer is null or does not hold the key; with both
     * layers null the answer is false.
     */
    @Override
    public boolean containObjectForKey(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean cache = false;

        if (frontCache != null) {
            cache = frontCache.containObjectForKey(key);
        }

        if (!cache && backCache != null) {
            cache = backCache.containObjectForKey(key);
        }

        return cache;
    }

    /**
     * A back-layer hit is written into the front layer with the two-argument setObjectForKey
     * before returning, so the next read is served from the front. That copy's result is ignored,
     * and the caller gets the value even if the copy fails.
     */
    @Override
    public @Nullable
    Object objectForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Object result = null;

        boolean hitMemory = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        //每次都先从前层取数据
        if (frontCache != null) {
            result = frontCache.objectForKey(key);
            hitMemory = result != null;
            diskTime = System.currentTimeMillis() - currentTime;
        }

        //若是前层没有数据，则从后层中取一次
        if (result == null && backCache != null) {
            currentTime = System.currentTimeMillis();
            result = backCache.objectForKey(key);
            memTime = System.currentTimeMillis() - currentTime;

            //将数据设置回前层缓存
            if (result != null && frontCache != null) {
                frontCache.setObjectForKey(key, result);
            }
        }

        // Metrics are sent only if a layer still holds the key after the read, so a full miss
        // records nothing. This check walks the layers a second time on every read.
        if (containObjectForKey(key)) {
            recordReadMetrics(backCache, result != null, hitMemory, diskTime, memTime);
        }

        return result;
    }

    /**
     * Follows the same flow as objectForKey, except that the front-layer copy is left to
     * MyAsyncTask. That task opens its own back-layer stream, so the stream returned here is not
     * consumed by the copy.
     */
    @Override
    public InputStream inputStreamForKey(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        boolean hitMemory = false;
        InputStream result = null;

        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        //每次都先从前层取数据
        if (frontCache != null) {
            result = frontCache.inputStreamForKey(key);
            hitMemory = result != null;
            diskTime = System.currentTimeMillis() - currentTime;
        }

        //若是前层没有数据，则从后层中取一次
        if (result == null && backCache != null) {
            currentTime = System.currentTimeMillis();
            result = backCache.inputStreamForKey(key);
            memTime = System.currentTimeMillis() - currentTime;

            //异步将数据设置回前层缓存
            if (result != null && frontCache != null) {
                new MyAsyncTask(key).execute();
            }
        }

        if (containObjectForKey(key)) {
            recordReadMetrics(backCache, result != null, hitMemory, diskTime, memTime);
        }

        return result;
    }

    /**
     * Background copy of one key from the back layer into the front layer. It is started only
     * after backCache returned a stream, which is why backCache is used without a null check. The
     * copied stream is closed whether or not the front write succeeds.
     */
    private class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        private final String key;

        public MyAsyncTask(String key) {
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Reads the back layer directly, so no read metrics are recorded here.
            InputStream inputStream = backCache.inputStreamForKey(key);
            if (inputStream != null && frontCache != null) {
                frontCache.setStreamForKey(key, inputStream);
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * The front layer is written first, and a front failure returns false without touching the
     * back layer or recording metrics. With both layers present the result is the back layer's
     * result; with only a front layer it is the front's.
     */
    @Override
    public boolean setObjectForKey(String key, Object value, int flags) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();
        //每次都设置前层缓存 来获得最优读取性能
        if (frontCache != null) {
            result = frontCache.setObjectForKey(key, value, flags);
            memTime = System.currentTimeMillis() - currentTime;
            //若前层设置失败，不用继续进行设置
            if (!result) {
                return result;
            }
        }

        if (backCache != null) {
            currentTime = System.currentTimeMillis();
            result = backCache.setObjectForKey(key, value, flags);
            diskTime = System.currentTimeMillis() - currentTime;
        }

        recordWriteMetrics(backCache, result, memTime, diskTime);
        return result;
    }


    /* 多缓存情况下，需要重置流的偏移量 */
    @Override
    public boolean setStreamForKey(@NonNull String key, @NonNull InputStream inputStream,
                                   int flags) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        // ensure InputStream supports mark/reset
        if (!(inputStream instanceof ByteArrayInputStream)) {
            // A stream that is not a ByteArrayInputStream is buffered fully into memory in
            // 1024-byte chunks so it can be rewound between the two layer writes. A read failure
            // is logged and returns false before any layer is written; the caller's original
            // stream is not closed here.
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                }
                inputStream = new ByteArrayInputStream(baos.toByteArray());
            } catch (Exception e) {
                AVFSCacheLog.d("AVFSLevelCache", e, "Error setStreamForKey: ", key);
                return false;
            }
        }

        try {

            //每次都设置前层缓存 来获得最优读取性能
            if (frontCache != null) {
                result = frontCache.setStreamForKey(key, inputStream, flags);
                diskTime = System.currentTimeMillis() - currentTime;
                // Rewinds so the back layer reads from the same start the front layer did; for the
                // stream built above that is position 0. It runs before the result check, so it
                // happens even when the front write fails.
                inputStream.reset();
                //若前层设置失败，不用继续进行设置
                if (!result) {
                    return result;
                }
            }

            if (backCache != null) {
                currentTime = System.currentTimeMillis();
                result = backCache.setStreamForKey(key, inputStream, flags);
                memTime = System.currentTimeMillis() - currentTime;
            }

        } catch (Exception e) {
            // An exception from either layer write or from reset() ends with false and no metrics.
            AVFSCacheLog.e("AVFSLevelCache", e, "Error setStreamForKey: ", key);
            return false;
        }

        recordWriteMetrics(backCache, result, diskTime, memTime);

        return result;
    }



    /**
     * An empty key counts as removed. Because the result starts from false, it returns false when
     * neither layer is present. A front failure keeps the back entry.
     */
    @Override
    public boolean removeObjectForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return true;
        }

        boolean result = false;
        if (frontCache != null) {
            result = frontCache.removeObjectForKey(key);
            if (!result) {
                return result;
            } // 前层清理失败不清理后层
        }
        if (backCache != null) {
            result = backCache.removeObjectForKey(key);
        }
        return result;
    }

    /**
     * Uses the same front-first order: if the front layer cannot be cleared, the back layer keeps
     * its data. With no layers at all the result is false.
     */
    @Override
    public boolean removeAllObject() {
        boolean result = false;
        if (frontCache != null) {
            result = frontCache.removeAllObject();
            if (!result) {
                return result;
            } // 前层清理失败不清理后层
        }
        if (backCache != null) {
            result = backCache.removeAllObject();
        }
        return result;
    }

    /**
     * The result is 0 for an empty key and -1 when neither layer exists.
     */
    @Override
    public long lengthForKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return 0L;
        }

        long len = -1;
        if (frontCache != null) {
            len = frontCache.lengthForKey(key);
            if (len > 0) {
                return len; // 前层缓存大于0，则为正常返回
            }
        }

        if (backCache != null) {
            len = backCache.lengthForKey(key); // 前层缓存不大于0，可能缓存尚未命中，再读下层
        }
        return len;
    }

    /**
     * Passes the same level to each existing layer, front first.
     */
    @Override
    public void trimMemoryCache(int physicalLevel) {
        if (frontCache != null) {
            frontCache.trimMemoryCache(physicalLevel);
        }
        if (backCache != null) {
            backCache.trimMemoryCache(physicalLevel);
        }
    }

    @Override
    public void setClassLoader(ClassLoader clsLoader) {
        if (frontCache != null) {
            frontCache.setClassLoader(clsLoader);
        }
        if (backCache != null) {
            backCache.setClassLoader(clsLoader);
        }
    }

    /**
     * Chooses the monitor call by back-layer type: AVFSFileCache and AVFSSQLiteCache each have
     * their own read method, and any other type records nothing. Nothing is recorded when
     * AVFSAdapterManager supplies no monitor.
     */
    private void recordReadMetrics(IAVFSCache cache, boolean isHit, boolean hitMemory, long memTime, long diskTime) {
        AVFSSDKAppMonitor sdkAppMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (sdkAppMonitor != null && cache != null) {
            if (cache instanceof AVFSFileCache) {
                sdkAppMonitor.readFileCacheForModule(mModuleName, isHit, hitMemory, memTime, diskTime);
                AVFSCacheLog.d("AlivfsSDK", "[CacheRead]", " read file cache for module ", mModuleName, " success ? ", isHit,
                        "hitMemory: ", hitMemory, "memTime: ", memTime, "diskTime", diskTime);
            } else if (cache instanceof AVFSSQLiteCache) {
                sdkAppMonitor.readSQLiteCacheForModule(mModuleName, isHit, hitMemory, memTime, diskTime);
                AVFSCacheLog.d("AlivfsSDK", "[CacheRead]", " read sqlite cache for module ", mModuleName, " success ? ", isHit,
                        "hitMemory: ", hitMemory, "memTime: ", memTime, "diskTime", diskTime);
            }
        }
    }


    /**
     * Write counterpart of recordReadMetrics, dispatching on the same two back-layer types and the
     * same monitor check.
     */
    private void recordWriteMetrics(IAVFSCache cache, boolean isSuccess, long memTime, long diskTime) {
        AVFSSDKAppMonitor sdkAppMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (sdkAppMonitor != null && cache != null) {
            if (cache instanceof AVFSFileCache) {
                AVFSCacheLog.d("AlivfsSDK", "[CacheWrite]", " write file cache for module ", mModuleName, " success ? ", isSuccess,
                        "memTime: ", memTime, "diskTime", diskTime);
                sdkAppMonitor.writeFileCacheForModule(mModuleName, isSuccess, memTime, diskTime);
            } else if (cache instanceof AVFSSQLiteCache) {
                sdkAppMonitor.writeSQLiteCacheForModule(mModuleName, isSuccess, memTime, diskTime);
                AVFSCacheLog.d("AlivfsSDK", "[CacheWrite]", " write sqlite cache for module ", mModuleName, " success ? ", isSuccess,
                        "memTime: ", memTime, "diskTime", diskTime);
            }
        }
    }
}
