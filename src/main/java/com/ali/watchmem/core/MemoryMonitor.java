/*
 * Receives GC and native-memory callbacks, computes a level with the matching calculator, and
 * passes it to the Java or native dispatcher. The Java calculator keeps its last call time, so all
 * GC callbacks share one timing window through this singleton. start and stop only set the
 * volatile running flag.
 */
package com.ali.watchmem.core;

import com.ali.watchmem.gcdetector.IGCReceiver;

public class MemoryMonitor implements INativeMemoryReceiver, IGCReceiver {
    private final IWatchmemLevelCalculator javaCalculator = new JavaLevelCalculator();
    private final IWatchmemLevelCalculator nativeCalculator = new MemoryLevelCalculator();
    private volatile boolean running = false;

    private MemoryMonitor() {}

    public static MemoryMonitor instance() {
        return MonitorHolder.INSTANCE;
    }

    private static class MonitorHolder {
        private static final MemoryMonitor INSTANCE = new MemoryMonitor();
    }

    public IWatchmemLevelCalculator javaCalculator() {
        return this.javaCalculator;
    }

    public IWatchmemLevelCalculator nativeCalculator() {
        return this.nativeCalculator;
    }

    @Override
    public void gc() {
        WatchmemLevel level = this.javaCalculator.calculateLevel();
        JavaLowMemoryDispatcher.instance().onJavaLowMemory(level);

    }

    @Override
    public void nativeMemory() {
        WatchmemLevel level = this.nativeCalculator.calculateLevel();
        NativeLowMemoryDispatcher.instance().onNativeLowMemory(level);
    }

    public void start() {
        this.running = true;
    }

    public void stop() {
        this.running = false;
    }
}
