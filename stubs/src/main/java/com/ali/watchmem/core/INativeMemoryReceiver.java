// Stand-in for the watchmem SDK's native memory receiver, as MemoryMonitor implements it.
package com.ali.watchmem.core;

public interface INativeMemoryReceiver {
    void nativeMemory();
}
