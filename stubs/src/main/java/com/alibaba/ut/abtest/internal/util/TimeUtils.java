// Stand-in for the UT A/B SDK's clock (com.alibaba.ut.abtest.internal.util.TimeUtils): the device's time in ms.
package com.alibaba.ut.abtest.internal.util;

public class TimeUtils {
    public static long now() {
        return System.currentTimeMillis();
    }
}
