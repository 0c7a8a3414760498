// Stand-in for AliWeex's network tracker (com.alibaba.aliweex.interceptor.tracker): one tracked request, its id, its
// reporter and timings. Only the Weex debugger, which does not connect here, would make one.
package com.alibaba.aliweex.interceptor.tracker;

import com.alibaba.aliweex.interceptor.NetworkEventReporter;

import java.util.Map;

public class NetworkTracker {
    final NetworkEventReporter listener;
    final String id;
    final Timings cacheTimings = new Timings();
    long requestTime;
    byte[] body;

    NetworkTracker(NetworkEventReporter listener, String id) {
        this.listener = listener;
        this.id = id;
    }

    String requestId() {
        return id;
    }

    void finishBody(byte[] data, Timings timings) {
        body = data;
    }

    static class Timings {
        Map timing;

        void setTiming(Map timing) {
            this.timing = timing;
        }
    }
}
