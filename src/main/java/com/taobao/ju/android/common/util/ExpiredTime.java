/*
 * Holds a duration as an amount and unit, converted to milliseconds on demand.
 */
package com.taobao.ju.android.common.util;

import java.util.concurrent.TimeUnit;

public class ExpiredTime {

    private long      time;
    private TimeUnit  unit;

    public ExpiredTime(long time, TimeUnit unit) {
        this.time = time;
        this.unit = unit;
    }

    public long toMilli() {
        // A null unit returns the amount unchanged.
        return unit == null ? time : unit.toMillis(time);
    }
}
