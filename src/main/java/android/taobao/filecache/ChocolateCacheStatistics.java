/*
 * Adapts the com.taobao.cache callbacks for read time, write time and size, and hit ratio by
 * forwarding each to the matching static CacheStatistics method in this package.
 */
package android.taobao.filecache;

public class ChocolateCacheStatistics implements com.taobao.cache.CacheStatistics {
    public void readPerformace(long costTime) {
        CacheStatistics.cacheReadCostStatistics(costTime);
    }

    public void writePerformace(long costTime, long size) {
        CacheStatistics.cacheWriteCostStatistics(costTime, size);
    }

    public void hitProportion(boolean read) {
        CacheStatistics.cacheStatistics(read);
    }
}
