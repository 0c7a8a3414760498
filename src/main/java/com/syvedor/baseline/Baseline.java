/*
 * Gathers network and cache figures in static fields and sends each group as one TBS event. Every
 * value is turned into a string inside a Properties object. Network keeps atomic request counters,
 * cost and byte totals, and per-thread start and end times. CacheStats keeps counts, costs and the
 * cached file size.
 */
package com.syvedor.baseline;

import com.taobao.statistic.TBS;

import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

public class Baseline {
    private static int cacheLimit = 10;

    public static class Network {
        public enum NetworkMode {HTTP, SPDY}

        /**
         * The request counts are AtomicIntegers, so threads can increment them without a lock.
         */
        static AtomicInteger httpCount = new AtomicInteger(0);
        static AtomicInteger spdyCount = new AtomicInteger(0);

        private static long httpReadCostMs, spdyReadCostMs, httpCostMs, spdyCostMs;

        private static int httpBytes, spdyBytes;

        /**
         * Each thread keeps its own start and end time. A thread that has not set one reads 0.
         */
        private static ZeroLongLocal httpStartLocal = new ZeroLongLocal();
        private static ZeroLongLocal spdyStartLocal = new ZeroLongLocal();
        private static ZeroLongLocal httpEndLocal = new ZeroLongLocal();
        private static ZeroLongLocal spdyEndLocal = new ZeroLongLocal();

        /**
         * Sends whatever totals the static fields hold at the moment of the call, as
         * Baseline_PageLoad.
         */
        public static void commitPageLoad() {
            Properties properties = new Properties();

            properties.setProperty("pageLoadCostMsHttp", String.valueOf(httpCostMs));
            properties.setProperty("pageLoadBytesHttp", String.valueOf(httpBytes));

            properties.setProperty("pageLoadCostMsSpdy", String.valueOf(spdyCostMs));
            properties.setProperty("pageLoadBytesSpdy", String.valueOf(spdyBytes));

            TBS.Ext.commitEvent("Baseline_PageLoad", properties);
        }

        /**
         * initialValue delegates to initialLong, so a thread's first get returns 0L rather than
         * null.
         */
        private static class ZeroLongLocal extends ThreadLocal<Long> {
            protected Long initialLong() {
                return 0L;
            }

            @Override
            protected Long initialValue() {
                return initialLong();
            }
        }

    }

    public static class CacheStats {
        private static int totalCount, hitCount, writeCount;

        private static long totalReadCostMs, totalWriteCostMs, totalCachedFileSize;

        /**
         * It is synchronized static, so it runs under the CacheStats class lock. Other
         * synchronized static methods on that class cannot run alongside it while the values are
         * being read.
         */
        public synchronized static void commit() {
            Properties properties = new Properties();
            properties.setProperty("totalCount", String.valueOf(totalCount));
            properties.setProperty("hitCount", String.valueOf(hitCount));
            properties.setProperty("totalReadCostMs", String.valueOf(totalReadCostMs));

            properties.setProperty("writeCount", String.valueOf(writeCount));
            properties.setProperty("totalWriteCostMs", String.valueOf(totalWriteCostMs));

            properties.setProperty("totalCachedFileSize", String.valueOf(totalCachedFileSize));

            TBS.Ext.commitEvent("Baseline_Cache", properties);
        }
    }
}
