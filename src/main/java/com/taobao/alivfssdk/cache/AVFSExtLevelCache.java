/*
 * Combines two IAVFSExtCache layers, addressed by sub-module name and key, into one cache. Reads
 * try the front layer first and fall back to the back layer. Writes go front then back, and
 * removals stop at the first front-layer failure. With skipFront set, writes go only to the back
 * layer and back-layer hits are not copied forward; evictValueForKey is then the one path that
 * copies a back-layer entry into the front layer. Object reads copy a back hit forward
 * synchronously, while stream reads do it on a background AsyncTask that re-reads the back layer.
 * Timings are sent to the SDK monitor only when the back layer is an AVFSLevelFileCache.
 */
package com.taobao.alivfssdk.cache;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.taobao.alivfssdk.adapter.AVFSAdapterManager;
import com.taobao.alivfssdk.adapter.AVFSSDKAppMonitor;
import com.taobao.alivfssdk.cache.impl.file.AVFSLevelFileCache;
import com.taobao.alivfssdk.utils.AVFSCacheLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * <p/>
 *     双层缓存
 *     skipFront:
 *     false: 一般情况下，走正常的双层缓存，前层缓存优先命中，后层命中时将数据拷贝回前层
 *     true: 读取时仍先读前层，但不将后层数据拷贝回前层；写入仅写后层，可通过 evictValueForKey 将后层数据拷贝回前层
 */
public class AVFSExtLevelCache extends AVFSExtBaseCache {

    /**
     * Upper layer, consulted first on every read; it may be null, and each use of it is guarded by
     * a null check.
     */
    final IAVFSExtCache frontCache;

    /**
     * Lower level of cache. Preceded by upper level cache.
     */
    final IAVFSExtCache backCache;

    //是否跳过前层：为true时只写后层，且读取时不将后层数据拷贝回前层
    private final boolean skipFront;

    /**
     * @param frontCache upper level of cache
     * @param backCache lower level of cache
     */
    public AVFSExtLevelCache(String moduleName, IAVFSExtCache frontCache, IAVFSExtCache backCache) {
        // Uses skipFront false, so both layers are written and back-layer hits are copied forward.
        this(moduleName, false, frontCache, backCache);
    }

    /**
     *
     * @param moduleName 模块名
     * @param skipFront 是否跳过前层，只写后层数据，且不将后层数据拷贝回前层
     * @param frontCache 前层
     * @param backCache 后层
     */
    public AVFSExtLevelCache(String moduleName, boolean skipFront, IAVFSExtCache frontCache, IAVFSExtCache backCache) {
        super(moduleName);
        this.frontCache = frontCache;
        this.backCache = backCache;
        this.skipFront = skipFront;
    }

    /**
     * Returns true as soon as the front layer holds the key; otherwise the back layer's answer
     * decides. It returns false when both layers are null or either argument is empty.
     */
    @Override
    public boolean containObjectForKey(@NonNull String subModuleName, @NonNull String key) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return false;
        }

        boolean cache = false;

        if (frontCache != null) {
            cache = frontCache.containObjectForKey(subModuleName, key);
            if (cache) {
                return true;
            }
        }

        if (backCache != null) {
            cache = backCache.containObjectForKey(subModuleName, key);
        }

        return cache;
    }

    /**
     * Unless skipFront is set, a back-layer hit is written into the front layer with the
     * three-argument setObjectForKey before returning, so the next read of the key is served from
     * the front. The return value of that copy is ignored, and the caller gets the value even if
     * the copy fails.
     */
    @Override
    public @Nullable
    Object objectForKey(String subModuleName, @NonNull String key) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return null;
        }

        Object result = null;

        boolean hitMemory = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        //每次都先从前层取数据
        if (frontCache != null) {
            result = frontCache.objectForKey(subModuleName, key);
            // hitMemory marks a front-layer hit; it stays false when the value came from the back
            // layer or from neither.
            hitMemory = result != null;
            diskTime = System.currentTimeMillis() - currentTime;
        }

        //若是前层没有数据，则从后层中取一次
        if (result == null && backCache != null) {
            currentTime = System.currentTimeMillis();
            result = backCache.objectForKey(subModuleName, key);
            memTime = System.currentTimeMillis() - currentTime;

            //将数据设置回前层缓存
            if (result != null && !skipFront && frontCache != null) {
                frontCache.setObjectForKey(subModuleName, key, result);
            }
        }

        // Metrics are sent only if a layer still reports the key after the read, so a miss on both
        // layers records nothing. This check walks the layers a second time on every read.
        if (containObjectForKey(subModuleName, key)) {
            recordReadMetrics(backCache, result != null, hitMemory, diskTime, memTime);
        }

        return result;
    }

    /**
     * Follows the same flow as objectForKey, except that copying forward is left to MyAsyncTask.
     * That task opens its own stream from the back layer, so the stream returned here is not
     * consumed by the copy.
     */
    @Override
    public InputStream inputStreamForKey(@NonNull String subModuleName, @NonNull String key) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return null;
        }

        boolean hitMemory = false;
        InputStream result = null;

        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        //每次都先从前层取数据
        if (frontCache != null) {
            result = frontCache.inputStreamForKey(subModuleName, key);
            hitMemory = result != null;
            diskTime = System.currentTimeMillis() - currentTime;
        }

        //若是前层没有数据，则从后层中取一次
        if (result == null && backCache != null) {
            currentTime = System.currentTimeMillis();
            result = backCache.inputStreamForKey(subModuleName, key);
            memTime = System.currentTimeMillis() - currentTime;

            //异步将数据设置回前层缓存
            if (result != null && !skipFront && frontCache != null) {
                // The copy runs in the background, so the caller's stream is returned without
                // waiting for the front layer to be written.
                new MyAsyncTask(subModuleName, key).execute();
            }
        }

        if (containObjectForKey(subModuleName, key)) {
            recordReadMetrics(backCache, result != null, hitMemory, diskTime, memTime);
        }

        return result;
    }

    /**
     * With skipFront, only the back layer is written. Otherwise the front layer is written first,
     * and a front failure returns false at once with no back write and no metrics. When a back
     * layer exists, the final result is the back layer's result.
     */
    @Override
    public boolean setObjectForKey(String subModuleName, @NonNull String key, Object value, int flags) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();
        //若是剔除前层，则仅写后层数据
        if (skipFront) {
            //同步将数据设置到后层缓存
            if (backCache != null) {
                result = backCache.setObjectForKey(subModuleName, key, value, flags);
                diskTime = System.currentTimeMillis() - currentTime;
            }
        } else {
            //每次都设置前层缓存 来获得最优读取性能
            if (frontCache != null) {
                result = frontCache.setObjectForKey(subModuleName, key, value, flags);
                memTime = System.currentTimeMillis() - currentTime;
                //若前层设置失败，不用继续进行设置
                if (!result) {
                    return result;
                }
            }

            if (backCache != null) {
                currentTime = System.currentTimeMillis();
                result = backCache.setObjectForKey(subModuleName, key, value, flags);
                diskTime = System.currentTimeMillis() - currentTime;
            }
        }

        // Write metrics are recorded for both success and failure, but only for an
        // AVFSLevelFileCache back layer.
        recordWriteMetrics(backCache, result, memTime, diskTime);
        return result;
    }


    /* 多缓存情况下，需要重置流的偏移量 */
    @Override
    public boolean setStreamForKey(@NonNull String subModuleName, @NonNull String key, @NonNull InputStream inputStream,
                                   int flags) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return false;
        }

        boolean result = false;
        long memTime = 0;
        long diskTime = 0;

        long currentTime = System.currentTimeMillis();

        // ensure InputStream supports mark/reset
        if (!(inputStream instanceof ByteArrayInputStream)) {
            // A stream that is not a ByteArrayInputStream is read fully into memory in 1024-byte
            // chunks and replaced by a ByteArrayInputStream, so the whole payload is held in
            // memory. A read error returns false before either layer is touched. The caller's
            // original stream is consumed but not closed here.
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buff = new byte[1024];
                int len;
                while ((len = inputStream.read(buff)) != -1) {
                    baos.write(buff, 0, len);
                }
                inputStream = new ByteArrayInputStream(baos.toByteArray());
            } catch (Exception e) {
                return false;
            }
        }

        try {

            //若是剔除前层，则仅写后层数据
            if (skipFront) {
                //同步将数据设置到后层缓存
                if (backCache != null) {
                    result = backCache.setStreamForKey(subModuleName, key, inputStream, flags);
                    memTime = System.currentTimeMillis() - currentTime;
                }
            } else {
                //每次都设置前层缓存 来获得最优读取性能
                if (frontCache != null) {
                    result = frontCache.setStreamForKey(subModuleName, key, inputStream, flags);
                    diskTime = System.currentTimeMillis() - currentTime;

                    // For a stream built above, reset() returns to position 0, so the back layer
                    // receives the same bytes the front layer consumed. It runs before the result
                    // check, so it happens even when the front write fails.
                    inputStream.reset();

                    //若前层设置失败，不用继续进行设置
                    if (!result) {
                        return result;
                    }
                }

                if (backCache != null) {
                    currentTime = System.currentTimeMillis();
                    result = backCache.setStreamForKey(subModuleName, key, inputStream, flags);
                    memTime = System.currentTimeMillis() - currentTime;
                }
            }

        } catch (Exception e) {
            // An exception from either layer write or from reset() is logged and reported as
            // false, without metrics.
            AVFSCacheLog.d("AVFSExtLevelCache", "Error setStreamForKey: ", subModuleName, key);
            return false;
        }

        recordWriteMetrics(backCache, result, diskTime, memTime);

        return result;
    }

    /**
     * Entries held only in the front layer are not listed. Returns null for an empty sub-module
     * name or a missing back layer.
     */
    @Override
    public ArrayList<String> extendsKeysForKey(String subModuleName) {
        if (TextUtils.isEmpty(subModuleName)) {
            return null;
        }
        // 仅从后层取key
        return backCache != null ? backCache.extendsKeysForKey(subModuleName) : null;
    }

    /**
     * A front length above zero is returned directly; zero or a negative value falls through to
     * the back layer. The result is 0 for an empty argument but -1 when neither layer exists.
     */
    @Override
    public long lengthForKey(String subModuleName, String key) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return 0L;
        }

        long len = -1;
        if (frontCache != null) {
            len = frontCache.lengthForKey(subModuleName, key);
            if (len > 0) {
                return len;
            }
        }

        if (backCache != null) {
            len = backCache.lengthForKey(subModuleName, key);
        }
        return len;
    }

    /**
     * 跳过前层时，将后层数据拷贝回前层
     */
    @Override
    public void evictValueForKey(String subModuleName, String key) {
        // Does nothing unless skipFront is set and both layers exist. The back-layer stream is
        // copied synchronously with the three-argument setStreamForKey and is closed whatever the
        // copy returns; the back-layer entry stays in place.
        if (skipFront && frontCache != null && backCache != null) {
            InputStream inputStream = backCache.inputStreamForKey(subModuleName, key);
            if (inputStream != null) {
                frontCache.setStreamForKey(subModuleName, key, inputStream);
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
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

    /**
     * An empty argument counts as a successful removal, and with no layers at all the result is
     * true. A front failure returns false and leaves the back entry in place.
     */
    @Override
    public boolean removeObjectForKey(String subModuleName, @NonNull String key) {
        if (
            TextUtils.isEmpty(subModuleName)
                || TextUtils.isEmpty(key)) {
            return true;
        }

        boolean result = true;
        if (frontCache != null) {
            result = frontCache.removeObjectForKey(subModuleName, key);
            if (!result) {
                return result;
            } // 前层清理失败不清理后层
        }
        if (backCache != null) {
            result = backCache.removeObjectForKey(subModuleName, key);
        }
        return result;
    }

    /**
     * Unlike removeObjectForKey, this starts from false, so it reports false when neither layer is
     * present.
     */
    @Override public boolean removeAllObject() {
        boolean result = false;
        if (frontCache != null) {
            result = frontCache.removeAllObject();
            if (!result) {
                return result;
            }
        }
        if (backCache != null) {
            result = backCache.removeAllObject();
        }
        return result;
    }

    /**
     * Empties only the front layer and ignores its result; the back layer keeps its data.
     */
    @Override
    public void clearMemCache() {
        if (frontCache != null) {
            // levelCache多层结构，这里仅清理内存层，默认第一层为内存层
            frontCache.removeAllObject();
        }
    }

    /**
     * Reports only when AVFSAdapterManager supplies a monitor and the given cache is an
     * AVFSLevelFileCache; for any other back-layer type nothing is sent or logged.
     */
    private void recordReadMetrics(IAVFSExtCache cache, boolean isHit, boolean hitMemory, long memTime, long diskTime) {
        AVFSSDKAppMonitor sdkAppMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (sdkAppMonitor != null && cache != null && cache instanceof AVFSLevelFileCache) {
            sdkAppMonitor.readLevelFileCacheForModule(mModuleName, isHit, hitMemory, memTime, diskTime);
            AVFSCacheLog.d("AlivfsSDK", "[CacheRead]", " read level file cache for module ", mModuleName, " success ? ", isHit,
                    "hitMemory: ", hitMemory, "memTime: ", memTime, "diskTime", diskTime);
        }
    }


    /**
     * Write counterpart of recordReadMetrics, gated on the same monitor and back-layer type.
     */
    private void recordWriteMetrics(IAVFSExtCache cache, boolean isSuccess, long memTime, long diskTime) {
        AVFSSDKAppMonitor sdkAppMonitor = AVFSAdapterManager.getInstance().getCacheMonitor();
        if (sdkAppMonitor != null && cache != null && cache instanceof AVFSLevelFileCache) {
            sdkAppMonitor.writeLevelFileCacheForModule(mModuleName, isSuccess, memTime, diskTime);
            AVFSCacheLog.d("AlivfsSDK", "[CacheWrite]", " write level file cache for module ", mModuleName, " success ? ", isSuccess,
                    "memTime: ", memTime, "diskTime", diskTime);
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
     * 后置缓存数据拷贝回前层缓存
     */
    private class MyAsyncTask extends AsyncTask<Void, Void, Void> {

        private final String subModuleName;
        private final String key;

        public MyAsyncTask(String subModuleName, String key) {
            this.subModuleName = subModuleName;
            this.key = key;
        }

        /**
         * Opens a fresh stream from the back layer and writes it into the front layer with the
         * three-argument setStreamForKey. The stream is closed whether or not that write succeeds.
         * backCache needs no null check here because the task is only started after backCache
         * returned a stream.
         */
        @Override
        protected Void doInBackground(Void... params) {
            InputStream inputStream = backCache.inputStreamForKey(subModuleName, key);
            if (inputStream != null && frontCache != null) {
                frontCache.setStreamForKey(subModuleName, key, inputStream);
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
}
