// Stand-in for the UT A/B SDK's monitor points (com.alibaba.ut.abtest.internal.util.MonitorUtils): analytics, nothing behind
// them.
package com.alibaba.ut.abtest.internal.util;

public class MonitorUtils {
    public static void commitFail(String module, String point, String errorMsg, String detail) {
    }
}
