/*
 * Holds the single duration measure for the pullCost statistic of one pull response.
 */
package com.taobao.tao.powermsg;

import android.support.v4.util.ArrayMap;

class PullCostMeasures extends ArrayMap<String, Double> {
    final PullResponseAction callback;

    PullCostMeasures(PullResponseAction callback) {
        super();
        this.callback = callback;

        // Time since pull.reqContext, which PullTimerAction stamps with nanoTime, divided by 1000
        // to give microseconds: 5,000,000 ns gives 5000.0.
        put("POWERMSG_MEASURE_DURATION", (double) (System.nanoTime() - callback.listener.task.pull.reqContext) / 1000);
    }

}
