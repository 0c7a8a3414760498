// Stand-in for the watchmem SDK's Java-heap low-memory listener, as its dispatcher calls it.
package com.ali.watchmem.core;

public interface IJavaLowMemoryListener {
    void onJavaLowMemory(WatchmemLevel level);
}
