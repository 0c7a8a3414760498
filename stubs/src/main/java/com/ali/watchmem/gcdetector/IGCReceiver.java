// Stand-in for the watchmem SDK's garbage-collection receiver, as MemoryMonitor implements it.
package com.ali.watchmem.gcdetector;

public interface IGCReceiver {
    void gc();
}
