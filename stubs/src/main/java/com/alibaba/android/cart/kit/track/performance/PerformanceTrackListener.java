// Stand-in for the cart kit's load timing listener (com.alibaba.android.cart.kit.track.performance.PerformanceTrackListener):
// the times of the cart's load and drawing, written to the log when the page goes.
package com.alibaba.android.cart.kit.track.performance;

import android.os.SystemClock;
import android.util.Log;

public class PerformanceTrackListener {

    private long loadStart;
    private long uiStart;
    private final StringBuilder record = new StringBuilder();

    public void cartLoadStart(boolean firstLoad) {
        loadStart = SystemClock.uptimeMillis();
    }

    public void cartLoadEnd(boolean firstLoad, boolean fromCache) {
        record.append("load ").append(SystemClock.uptimeMillis() - loadStart).append("ms; ");
    }

    public void cartUpdateUIStart(boolean firstQuery) {
        uiStart = SystemClock.uptimeMillis();
    }

    public void cartUpdateUIEnd(boolean firstQuery) {
        record.append("ui ").append(SystemClock.uptimeMillis() - uiStart).append("ms; ");
    }

    public void commitFailShowCart(String code, String message) {
        record.append("failed ").append(code).append(' ').append(message).append("; ");
    }

    public void dump() {
        Log.d("CartPerformance", record.toString());
    }
}
