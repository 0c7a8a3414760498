/*
 * Grades Java heap headroom as NORMAL, HIGH, DANGEROUS or CRITICAL by comparing the bytes the heap
 * can still supply against three thresholds.
 */
package com.ali.watchmem.core;

import android.os.SystemClock;

public class JavaLevelCalculator implements IWatchmemLevelCalculator {

    private static long highThreshold = 20 * 1024 * 1024;       //20MB
    private static long dangerousThreshold = 10 * 1024 * 1024;  //10MB
    private static long criticalThreshold = 5 * 1024 * 1024;   //5MB

    private long lastUptime = -1L;

    static {
        long total = Runtime.getRuntime().maxMemory();

        // Caps each threshold at a share of the max heap. With 128 MB, critical becomes 2% ≈ 2.56
        // MB, dangerous 5% ≈ 6.4 MB and high 8% ≈ 10.24 MB; with 512 MB the fixed 5, 10 and 20 MB
        // values stay.
        if (total > 0) {
            criticalThreshold = Math.min(criticalThreshold, 2 * total / 100);
            dangerousThreshold = Math.min(dangerousThreshold, 5 * total / 100);
            highThreshold = Math.min(highThreshold, 8 * total / 100);
        }
    }

    @Override
    public WatchmemLevel calculateLevel() {
        long uptime = SystemClock.uptimeMillis();
        long lu = this.lastUptime;
        this.lastUptime = uptime;

        long availableMemory = getAvailableMemory();
        if (availableMemory <= 0) {
            return WatchmemLevel.NORMAL;
        } else if (availableMemory < criticalThreshold) {
            return WatchmemLevel.CRITICAL;
        } else if (availableMemory < dangerousThreshold && uptime - lu < 10) {
            return WatchmemLevel.CRITICAL;
        } else if (availableMemory < dangerousThreshold) {
            return WatchmemLevel.DANGEROUS;
        } else if (availableMemory < highThreshold) {
            return WatchmemLevel.HIGH;
        } else {
            return WatchmemLevel.NORMAL;
        }
    }

    @Override
    public long getFreeMemoryByte() {
        // Turns negative once available memory falls below the critical threshold.
        return getAvailableMemory() - criticalThreshold;
    }

    private long getAvailableMemory() {
        // Heap not yet grown into (max − total) plus the free space inside the current heap.
        return Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();
    }
}
