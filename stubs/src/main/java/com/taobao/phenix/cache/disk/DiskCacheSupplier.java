// Stand-in for Phenix's disk cache source (com.taobao.phenix.cache.disk): the caches by id.
package com.taobao.phenix.cache.disk;

import java.util.Collection;

public interface DiskCacheSupplier {
    DiskCache get(int cacheId);

    Collection<DiskCache> getAll();
}
