// Stand-in for the UT A/B SDK's monitor points (com.alibaba.ut.abtest.internal.util.Analytics): analytics, nothing behind
// them.
package com.alibaba.ut.abtest.internal.util;

public class Analytics {
    public static void commitFail(String module, String point, String errorMsg, String detail) {
    }
}
