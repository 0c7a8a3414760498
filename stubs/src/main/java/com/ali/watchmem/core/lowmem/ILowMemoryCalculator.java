// Stand-in for the watchmem SDK's low-memory threshold interface, as its calculators implement it.
package com.ali.watchmem.core.lowmem;

public interface ILowMemoryCalculator {
    /** The system's low-memory threshold in bytes, or -1 when it can't be read. */
    long getSystemLowMemoryValue();
}
