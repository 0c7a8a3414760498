/*
 * Hands out one disk cache per supported level, building each the first time its level is
 * requested and returning that same instance on every later call for the level. Levels 17 and 34
 * map to NewDiskCache blocks, and 51 maps to a NonCatalogDiskCache whose path is built from
 * NewDiskCache.PARENT_CACHE_DIR.
 */
package com.taobao.phenix.compat;

import com.taobao.phenix.cache.disk.DiskCache;
import com.taobao.phenix.cache.disk.DiskCacheSupplier;
import com.taobao.verify.Verifier;

import java.io.File;

/**
 * 按磁盘级别提供对应的磁盘缓存，各级缓存按需懒加载创建：<br/>
 * 1. 级别17：NewDiskCache，block为imageBlock<br/>
 * 2. 级别34：NewDiskCache，block为imageBlock2<br/>
 * 3. 级别51：NonCatalogDiskCache，目录为apiCache下的imageBlock3<br/>
 * 其他级别返回null
 */

public class MixedDiskCacheSupplier implements DiskCacheSupplier {

    private DiskCache imageBlockCache;
    private DiskCache imageBlock2Cache;
    private DiskCache imageBlock3Cache;

    public MixedDiskCacheSupplier() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public DiskCache get(int level) {
        DiskCache cache = null;
        if (level == 51) {
            if (imageBlock3Cache == null) {
                // The path joins the shared parent directory name and the block name with the
                // platform separator, e.g. "apiCache/imageBlock3" where the separator is '/'.
                imageBlock3Cache = new NonCatalogDiskCache(NewDiskCache.PARENT_CACHE_DIR + File.separatorChar + "imageBlock3");
            }
            cache = imageBlock3Cache;
        } else if (level == 34) {
            if (imageBlock2Cache == null) {
                imageBlock2Cache = new NewDiskCache("imageBlock2");
            }
            cache = imageBlock2Cache;
        } else if (level == 17) {
            if (imageBlockCache == null) {
                imageBlockCache = new NewDiskCache("imageBlock");
            }
            cache = imageBlockCache;
        }
        return cache;
    }
}
