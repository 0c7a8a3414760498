/*
 * Holds a duration as an amount plus a TimeUnit and converts it to milliseconds.
 */
package com.taobao.ju.android.common.util;

import java.util.concurrent.TimeUnit;

public class TimeSpan {
    private long       amount = 0l;
    private TimeUnit   unit   = null;

    public TimeSpan(long amount, TimeUnit unit) {
        this.amount = amount;
        this.unit = unit;
    }

    /** 转换成milliSecond */
    public long toMilli() {
        // A null unit means amount is already in milliseconds; TimeSpan(2, SECONDS) gives 2000.
        if (unit == null)
            return amount;
        return unit.toMillis(amount);
    }
}
