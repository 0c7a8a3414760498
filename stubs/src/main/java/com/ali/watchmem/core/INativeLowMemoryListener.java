// Stand-in for the watchmem SDK's native low-memory listener, as its dispatcher calls it.
package com.ali.watchmem.core;

public interface INativeLowMemoryListener {
    void onNativeLowMemory(WatchmemLevel level);
}
