// Stand-in for the watchmem SDK's memory level (the SDK's own file is not in the tree): the levels its calculators return.
package com.ali.watchmem.core;

public enum WatchmemLevel {
    NORMAL, HIGH, DANGEROUS, CRITICAL
}
