// Stand-in for com.taobao.onlinemonitor.TraceDetail: the record types that OnlineStatistics receives.
package com.taobao.onlinemonitor;

public class TraceDetail {

    public static class SmStat {
    }

    public static class PerformancePeakInfo {
    }
}
