// Stand-in for the cache SDK's statistics holder (com.taobao.cache.StatisticsHolder, in no part): the statistics that
// the cache service's callbacks report to; none is set unless a caller sets one.
package com.taobao.cache;

final class StatisticsHolder {
    static volatile CacheStatistics statistics;
}
