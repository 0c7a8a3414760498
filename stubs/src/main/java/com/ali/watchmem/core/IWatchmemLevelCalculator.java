// Stand-in for the watchmem SDK's level calculator interface, as its calculators implement it.
package com.ali.watchmem.core;

public interface IWatchmemLevelCalculator {
    WatchmemLevel calculateLevel();

    /** Bytes left above the calculator's critical line (negative below it). */
    long getFreeMemoryByte();
}
