/*
 * Stores and loads RpcCache objects in MultiNBCache's named blocks, converting each one to and
 * from Java-serialized bytes kept under a key inside a block. Every operation first calls
 * CacheStoreInitializer.checkInit and returns null or false when the store is not ready. The
 * constructor only records the directory and context in the initializer's shared static fields;
 * the store itself is set up lazily on the first call that passes checkInit. Any exception from
 * the store or from serialization is caught and logged, and the caller sees null or false.
 */
package anetwork.network.cache;

import android.content.Context;

import com.taobao.nbcache.ConfigObject;
import com.taobao.nbcache.MultiNBCache;
import com.taobao.verify.Verifier;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

public class ApiCache implements Cache {

    /**
     * @param dir CacheStore根目录
     */
    public ApiCache(Context ctx, String dir) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Before the store is initialized, each new ApiCache overwrites these fields, so the last
        // constructed instance's values are used. After initialization they are ignored. The check
        // and the writes are not done under the initializer's lock.
        if (CacheStoreInitializer.isInited == false) {
            CacheStoreInitializer.dir = dir;
            CacheStoreInitializer.context = ctx;
        }
    }

    @SuppressWarnings("resource")
    @Override
    public RpcCache get(String cacheKey, String cacheBlockName) {
        RpcCache rpcCache = null;

        // A store that is not ready returns null, exactly like a missing entry. On the main thread
        // this happens until some background thread has completed checkInit.
        if (CacheStoreInitializer.checkInit() == false) {
            return null;
        }

        long currentTime = System.currentTimeMillis();
        ObjectInputStream input = null;
        try {
            // Note the argument order: block name first, then key, which is the reverse of this
            // method's own parameters.
            byte[] buffer = MultiNBCache.read(cacheBlockName, cacheKey);
            // A null buffer means the block holds nothing under this key.
            if (buffer == null) {
                if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                    TBSdkLog.d("mtopsdk.ApiCache", "[get] query cacheItem from cachestore is null; cacheKey=" + cacheKey + " ,cacheBlockName=" + cacheBlockName);
                }
                return null;
            }
            input = new ObjectInputStream(new ByteArrayInputStream(buffer));
            // If the bytes decode to another class, the cast throws and is caught below. rpcCache
            // then stays null.
            rpcCache = (RpcCache) input.readObject();
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("mtopsdk.ApiCache", "[get] query cachestore and deserialize RpcCache time cost(ms):" + (System.currentTimeMillis() - currentTime) + ",cacheKey=" + cacheKey + ",cacheBlockName="
                        + cacheBlockName);
            }
        } catch (Throwable e) {
            // Corrupt bytes, a changed class layout or a store error all end here, so the result
            // is null and callers treat it as a miss.
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                TBSdkLog.w("mtopsdk.ApiCache", "[get] query cachestore and deserialize RpcCache from CacheStore failed.---", e);
            }
        } finally {
            // A failure to close is only logged. It does not change the value already decoded.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ioex) {
                    TBSdkLog.e("mtopsdk.ApiCache", "[get] close ObjectInputStream error  --- " + ioex.toString());
                }
            }
        }

        return rpcCache;
    }

    @SuppressWarnings("resource")
    @Override
    public boolean put(String cacheKey, String cacheBlockName, RpcCache rpcCache) {
        boolean ret = false;

        if (CacheStoreInitializer.checkInit() == false) {
            return ret;
        }

        long currentTime = System.currentTimeMillis();
        ObjectOutputStream output = null;
        try {
            // The whole object graph is serialized in memory before anything is written. A field
            // that is not Serializable throws here, and put returns false with nothing stored.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            output = new ObjectOutputStream(baos);
            output.writeObject(rpcCache);
            byte[] buffer = baos.toByteArray();
            // The result reported to the caller is the store's own write result. The extra
            // arguments are passed through unchanged.
            ret = MultiNBCache.write(cacheBlockName, cacheKey, buffer, true, -1);
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.DebugEnable)) {
                TBSdkLog.d("mtopsdk.ApiCache", "[put]put RpcCache result=" + ret + ", time cost(ms):" + (System.currentTimeMillis() - currentTime) + ", cacheKey=" + cacheKey + ", cacheBlockName="
                        + cacheBlockName);
            }
        } catch (Throwable e) {
            if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.WarnEnable)) {
                TBSdkLog.w("mtopsdk.ApiCache", "[put] serialize RpcCache or write Cache failed.---", e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ioex) {
                    TBSdkLog.e("mtopsdk.ApiCache", "[get] close ObjectOutputStream error  --- " + ioex.toString());
                }
            }
        }

        return ret;
    }

    @Override
    public boolean remove(String cacheBlockName) {
        boolean ret = false;

        if (CacheStoreInitializer.checkInit() == false) {
            return ret;
        }

        try {
            // Empties the whole block, so every key stored in it is gone.
            ret = MultiNBCache.removeBlock(cacheBlockName);
        } catch (Throwable e) {
            TBSdkLog.e("mtopsdk.ApiCache", "[remove] remove blockName=" + cacheBlockName + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[remove] execute clear all cacheItems in blockName=" + cacheBlockName + ";result=" + ret);
        }
        return ret;
    }

    @Override
    public boolean uninstall(String cacheBlockName) {
        boolean ret = false;

        if (CacheStoreInitializer.checkInit() == false) {
            return ret;
        }

        try {
            // This is the same removeBlock call that remove(cacheBlockName) makes, so here both
            // methods have the same effect.
            ret = MultiNBCache.removeBlock(cacheBlockName);
        } catch (Throwable e) {
            TBSdkLog.e("mtopsdk.ApiCache", "[uninstall] uninstall blockName=" + cacheBlockName + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[uninstall] execute uninstall all cacheItems in blockName=" + cacheBlockName + ";result=" + ret);
        }
        return ret;
    }

    @Override
    public boolean remove(String cacheBlockName, String cacheKey) {
        boolean ret = false;

        if (CacheStoreInitializer.checkInit() == false) {
            return ret;
        }

        try {
            // Only the one key is removed; the other entries in the block stay.
            ret = MultiNBCache.remove(cacheBlockName, cacheKey);
        } catch (Throwable e) {
            TBSdkLog.e("mtopsdk.ApiCache", "[remove] remove cacheItem in blockName=" + cacheBlockName + ",cacheKey=" + cacheKey + " error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[remove] execute remove cacheItem in blockName=" + cacheBlockName + ",cacheKey=" + cacheKey + ";result=" + ret);
        }
        return ret;
    }

    /**
     * set CacheBlockConfig
     */
    public boolean setBlockConfig(CacheBlockConfig blockConfig) {
        boolean ret = false;

        // Invalid input is rejected before checkInit, so a null config or a blank name never
        // touches the store.
        if (blockConfig == null || StringUtils.isBlank(blockConfig.blockName)) {
            TBSdkLog.e("mtopsdk.ApiCache", "[setBlockConfig] invalid CacheBlockConfig=" + blockConfig);
            return ret;
        }

        if (CacheStoreInitializer.checkInit() == false) {
            return ret;
        }

        ConfigObject configObj = new ConfigObject();
        // The long size is narrowed to int by this cast before it reaches the store.
        configObj.blockSize = (int) blockConfig.blockSize;
        configObj.isCompress = blockConfig.isCompress;
        configObj.isEncrypt = blockConfig.isEncrypt;
        configObj.isRemovable = blockConfig.isRemovable;

        try {
            ret = MultiNBCache.setBlockConfig(blockConfig.blockName, configObj);
        } catch (Throwable e) {
            TBSdkLog.e("mtopsdk.ApiCache", "[setBlockConfig] setCacheBlockConfig error.---" + e.toString());
        }
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i("mtopsdk.ApiCache", "[setBlockConfig] blockConfig=" + blockConfig + ";result=" + ret);
        }
        return ret;
    }

}
