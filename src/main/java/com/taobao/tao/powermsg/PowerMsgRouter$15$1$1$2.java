package com.taobao.tao.powermsg;

import android.support.v4.util.ArrayMap;

class PowerMsgRouter$15$1$1$2 extends ArrayMap<String, Double> {
    final PowerMsgRouter$15$1$1 callback;

    PowerMsgRouter$15$1$1$2(PowerMsgRouter$15$1$1 callback) {
        super();
        this.callback = callback;

        // reqContext holds a System.nanoTime() stamp, so dividing by 1000 reports the pull cost in
        // microseconds.
        put("POWERMSG_MEASURE_DURATION", (double) (System.nanoTime() - callback.listener.task.pull.reqContext) / 1000);
    }

}
