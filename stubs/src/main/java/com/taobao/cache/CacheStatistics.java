// Stand-in for the cache SDK's statistics callback (com.taobao.cache.CacheStatistics).
package com.taobao.cache;

public interface CacheStatistics {

    void readPerformace(long costTime);

    void writePerformace(long costTime, long size);

    void hitProportion(boolean read);
}
