/*
 * Callbacks for cache write and read cost and for the hit or miss of each lookup, as reported by
 * TieredCacheManager.get and the stats stub.
 */
package unnamed;

public interface CacheStatisticsListener {
    /**
     * 写入文件消耗
     * */
    void onWritePerformance(long writeCost, long dataLength);

    /**
     * 读消耗
     * */
    void onReadPerformance(long readCost);

    /**
     * Cache命中率
     * */
    void onHitProportion(boolean hit);
}
