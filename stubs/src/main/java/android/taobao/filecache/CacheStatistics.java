// Stand-in for the old file cache's statistics (android.taobao.filecache.CacheStatistics, in no part): analytics has
// nothing behind it.
package android.taobao.filecache;

public class CacheStatistics {

    public static void cacheReadCostStatistics(long costTime) {
    }

    public static void cacheWriteCostStatistics(long costTime, long size) {
    }

    public static void cacheStatistics(boolean read) {
    }
}
