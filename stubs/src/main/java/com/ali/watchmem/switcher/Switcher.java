// Stand-in for the watchmem SDK's switch: runs the memory monitor while the app is visible, unless reading
// memory failed too often (sOpen cleared).
package com.ali.watchmem.switcher;

import com.ali.watchmem.core.MemoryMonitor;

public class Switcher {
    public static volatile boolean sOpen = true;

    public void open() {
        if (sOpen) {
            MemoryMonitor.instance().start();
        }
    }

    public void close() {
        MemoryMonitor.instance().stop();
    }
}
