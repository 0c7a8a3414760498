// Stand-in for the monitor SDK's kinds of monitor points (com.alibaba.mtl.appmonitor.event): alarms, counters and
// stats, each sampled by default at its rate out of 10000.
package com.alibaba.mtl.appmonitor.event;

public enum EventType {
    ALARM(10000),
    COUNTER(10000),
    STAT(10000);

    private final int defaultSampling;

    EventType(int defaultSampling) {
        this.defaultSampling = defaultSampling;
    }

    public int getDefaultSampling() {
        return defaultSampling;
    }
}
