/*
 * Adapts MultiNBCache's named blocks to the DiskCache contract: each instance owns a data block
 * plus a catalog block named with an "Index" suffix. maxSize must be given a positive value before
 * open, which initializes MultiNBCache under PARENT_CACHE_DIR if it is not yet initialized,
 * configures both blocks and remembers the outcome. Entries are addressed by a key plus an int
 * catalog. getCatalogs reads the index block, while get, put and remove work on the data block.
 * get reads into buffers from Phenix's shared BytesPool when one is built, and the stream form of
 * put stages chunks in an in-memory item before committing it to disk.
 */
package com.taobao.phenix.compat;

import android.content.Context;

import com.taobao.nbcache.ConfigObject;
import com.taobao.nbcache.MultiNBCache;
import com.taobao.phenix.bytes.BytesPool;
import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.common.UnitedLog;
import com.taobao.phenix.entity.EncodedData;
import com.taobao.phenix.intf.Phenix;
import com.taobao.tcommon.core.Preconditions;
import com.taobao.verify.Verifier;

import java.io.IOException;
import java.io.InputStream;

/**
 * 新磁盘缓存，封装MultiNBCache（后续统称为New缓存）<br/>
 * 数据和索引分别存放在两个block中，索引block名称为数据block名称加Index后缀
 */

public class NewDiskCache implements DiskCache {
    /**父缓存目录*/
    public static final String PARENT_CACHE_DIR = "apiCache";
    /**索引名称*/
    private final String indexBlockName;
    /**数据block名称*/
    private final String blockName;
    /**最大缓存*/
    private volatile int maxBytes;
    /**缓存开启结果，null表示尚未开启*/
    private Boolean opened;

    /**
     * @param blockName       磁盘缓存name
     */
    public NewDiskCache(String blockName) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.blockName = blockName;
        // For example, a blockName of "imageBlock" gives "imageBlockIndex". clear and getCatalogs
        // rely on this pairing.
        this.indexBlockName = blockName + "Index";
    }

    /**
     * 设置磁盘最大尺寸<br/>
     *
     * @param bytes 磁盘水位线
     */
    @Override
    public void maxSize(int bytes) {
        // The value is only stored here. open reads it, and its precondition throws unless the
        // value is positive.
        maxBytes = bytes;
    }

    /**
     * 初始化NBCache并配置数据和索引block，只会执行一次
     *
     * @param context   外部上下文
     * @return          缓存是否成功建立
     */
    @Override
    public synchronized boolean open(Context context) {
        // This check runs on every call, before the stored result is consulted.
        Preconditions.checkArgument(maxBytes > 0, "max size is 0 when opening DiskCache");
        if (opened != null) {
            return opened;
        } else {
            // The result is set to false before any work so that a failed init is remembered.
            // Later calls then return false without retrying, and synchronized keeps concurrent
            // callers from running the init twice.
            opened = false;
        }

        //初始化cache
        boolean multiCacheInited = MultiNBCache.isInited();
        if (!multiCacheInited) {
            multiCacheInited = MultiNBCache.init(PARENT_CACHE_DIR, context);
        }
        if (multiCacheInited) {
            //数据block，大小以MB为单位
            ConfigObject blockCfg = new ConfigObject();
            // Integer division converts bytes to whole MB and truncates. For example, 10485760
            // gives 10, 15728640 gives 15, and anything under 1048576 gives 0.
            blockCfg.blockSize = maxBytes/1048576;
            blockCfg.isCompress = true;
            blockCfg.isEncrypt = false;
            blockCfg.isRemovable = true;
            //索引block
            ConfigObject blockCfgCatalog = new ConfigObject();
            blockCfgCatalog.isCompress = false;
            blockCfgCatalog.isEncrypt = false;
            // The && short-circuits, so the index block is configured only after the data block
            // config succeeds. opened is true only when both succeed.
            opened = MultiNBCache.setBlockConfig(blockName, blockCfg) && MultiNBCache.setBlockConfig(indexBlockName, blockCfgCatalog);
        }
        if (opened) {
            UnitedLog.i("DiskCache", "new-cache init block %s success", blockName);
        } else {
            UnitedLog.e("DiskCache", "new-cache init block %s failed", blockName);
        }
        return opened;
    }

    /**
     * close action
     *
     * @return  是否正常关闭
     */
    @Override
    public boolean close() {
        // Returns false when open was never called. opened is not reset here, so a later open
        // returns the earlier result instead of reconfiguring. Only the data block is closed.
        return opened != null && MultiNBCache.closeBlock(blockName);
    }

    /**
     * 获取key下对应的所有子key cache列表
     *
     * @param key     cache主键
     * @return        子key列表
     */
    @Override
    public int[] getCatalogs(String key) {
        return MultiNBCache.getCatalog(indexBlockName, key);
    }

    /**
     * 标记支持子key列表检查
     *
     * @return True if support getCatalogs(String)
     * @see #getCatalogs(String)
     */
    @Override
    public boolean isSupportCatalogs() {
        return true;
    }

     /**
     * Get the cached bytes. Returns null only when key is null.
     * @param key       cache key
     * @param catalog   cache catalog
     * @return          缓存值encode数据
     */
    @Override
    public EncodedData get(String key, int catalog) {
        int codeLen = 0;
        byte[] buffer = null;
        EncodedData rs = null;
        if (null != key) {
            // The catalog is appended to the key, e.g. "abc" and 17 give "abc17". put builds the
            // same form for its in-memory item key.
            String cacheKey = new StringBuilder(key).append(catalog).toString();
            //分配缓存buffer
            BytesPool bytesPool = Phenix.instance().bytesPoolBuilder().build();
            if (bytesPool != null) {
                // The first read uses the largest buffer the pool has on hand. The read returns
                // the stored length, which may exceed the buffer, or a negative error code.
                buffer = bytesPool.offerMaxAvailable();
                codeLen = MultiNBCache.readWithNoEncrypt(blockName, cacheKey, buffer);
                UnitedLog.d("DiskCache", "new-cache read result %d%s, with pool buffer %dB, redundancy %dB, key=%s", codeLen, codeLen < 0 ? " err-code" : "B", buffer.length, buffer.length - codeLen, cacheKey);
                // A result larger than the buffer means the entry did not fit. For example, a
                // 65536-byte buffer and a 100000-byte entry lead to releasing that buffer,
                // requesting a 100000-byte one and reading again.
                if (codeLen > buffer.length) {
                    UnitedLog.d("DiskCache", "new-cache pool buffer size(%dB) not enough, take %dB retry, key=%s", buffer.length, codeLen, cacheKey);
                    //需要重新取可用空间
                    bytesPool.release(buffer);
                    buffer = bytesPool.offer(codeLen);
                    codeLen = MultiNBCache.readWithNoEncrypt(blockName, cacheKey, buffer);
                }
            } else {
                buffer = MultiNBCache.readWithNoEncrypt(blockName, cacheKey);
                // Without a pool, the store allocates the array itself. A null result becomes
                // length 0.
                codeLen = buffer == null ? 0 : buffer.length;
            }
            //读取出现异常,cache数据无效
            if (codeLen < 0) {
                UnitedLog.i("DiskCache", "new-cache cache size negative %d, invalid cache, reset, key=%s", codeLen, cacheKey);
                bytesPool.release(buffer);
                buffer = null;
                codeLen = 0;
            }
            // The EncodedData covers only the first codeLen bytes, because a pooled buffer can be
            // longer than the entry. A read error yields a null buffer with length 0, not a null
            // result.
            rs = new EncodedData(buffer, 0, codeLen);
        }
        return rs;
    }

    /**
     * clear all data in cache
     */
    @Override
    public void clear() {
        // Both halves of the cache are dropped, index block first, then data block.
        MultiNBCache.removeBlock(indexBlockName);
        MultiNBCache.removeBlock(blockName);
    }

    /**
     * 按catalog删除缓存
     *
     * @param key      cache key
     * @param catalog  cache catalog
     * @return         删除是否成功
     */
    @Override
    public boolean remove(String key, int catalog) {
        return MultiNBCache.removeCatalog(blockName, key, catalog);
    }

    /**
     * put cache data by use input stream
     *
     * @param key               cache key
     * @param catalog           cache catalog
     * @param encodedInputStream 数据流
     * @return                  当前缓存是否成功写入磁盘
     */
    @Override
    public boolean put(String key, int catalog, InputStream encodedInputStream) {
        byte[] buffer;
        try {
            //申请读取buffer
            BytesPool bytesPool = Phenix.instance().bytesPoolBuilder().build();
            if (bytesPool != null) {
                buffer = bytesPool.offer(4096);
            } else {
                buffer = new byte[4096];
            }
            int readLen;
            // Each chunk is appended in read order until read returns -1. Only readLen bytes are
            // passed, so a short final read adds no leftover bytes from the previous chunk.
            while ((readLen = encodedInputStream.read(buffer)) != -1) {
                MultiNBCache.appendMemCatalogCacheItem(blockName, key, catalog, buffer, readLen);
            }
        // 读取数据流出现IO异常
        } catch (IOException e) {
            UnitedLog.e("DiskCache", "new-cache read stream from network error, key=%s, throwable=%s", key, e);
            // Returning here skips the commit, so a failed stream writes nothing to disk. The
            // finally block still closes the stream.
            return false;
        } finally {
            try {
                encodedInputStream.close();
            } catch (IOException e) {
                //do nothing
            }
        }
        //将内存中的缓存项提交写入磁盘
        boolean result = MultiNBCache.commitMemCacheItemIntoCatalogCacheDB(blockName, key, catalog, true, -1);
        UnitedLog.d("DiskCache", "new-cache put with input stream, result=%B, key=%s", result, key);
        String cacheItemKey = key + catalog;
        MultiNBCache.getCacheDataIntoMemCacheItem(blockName, cacheItemKey);
         //释放内存缓存项
        MultiNBCache.releaseMemCacheItem(blockName, cacheItemKey);
        return result;
    }

    /**
     * put cache data by use byte array
     *
     * @param key               cache key
     * @param catalog           cache catalog
     * @param dataBuffer        直接写入的byte数组
     * @param offset            数据偏移（未使用）
     * @param codeLen           数据长度
     * @return                  当前缓存是否成功写入磁盘
     */
    @Override
    public boolean put(String key, int catalog, byte[] dataBuffer, int offset, int codeLen) {
        // Writes codeLen bytes in one call, with no in-memory staging item.
        boolean result = MultiNBCache.writeCatalog(blockName, key, catalog, dataBuffer, codeLen, true, -1);
        UnitedLog.d("DiskCache", "new-cache put result=%B with byte array, bufferLen=%d, dataLen=%d, key=%s", result, ((null != dataBuffer) ? dataBuffer.length : 0), codeLen, key);
        return result;
    }

    @Override
    public String toString() {
        return "NewCache(" + Integer.toHexString(hashCode()) + ", name@" + blockName + ")";
    }
}
