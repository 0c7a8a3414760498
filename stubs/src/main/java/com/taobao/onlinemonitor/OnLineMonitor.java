// Stand-in for the performance monitor com.taobao.onlinemonitor.OnLineMonitor: measures nothing, so it has no stats and fires no boot callbacks.
package com.taobao.onlinemonitor;

import java.util.concurrent.ThreadPoolExecutor;

public class OnLineMonitor {

    public static class OnLineStat {
        public PerformanceInfo performanceInfo;
    }

    public static class PerformanceInfo {
        public int deviceScore;
        public int systemRunningScore;
    }

    public static class ActivityRuntimeInfo {
    }

    public interface OnAccurateBootListener {
        void OnAccurateBootFinished(OnLineStat onLineStat, int activityStatus);
    }

    /** Marks an activity that names itself to the monitor (its intent's ActivityName extra). */
    public interface j {
    }

    public interface OnBootFinished {
        void onBootFinished(OnLineStat onLineStat);
    }

    public interface OnLineMonitorNotify {
        void onLineMonitorNotify(int what, OnLineStat onLineStat);
    }

    public interface OnDesignatedActivityName {
    }

    public static OnLineStat getOnLineStat() {
        return null;
    }

    public static boolean isTraceDetail() {
        return false;
    }

    public static void setThreadRunTimeInfo(String taskName, int taskType, long dispatcherFrom, long dispatcherTo, long taskEnd,
                                            String threadName, int threadId, ThreadPoolExecutor pool) {
    }

    public static void registerOnAccurateBootListener(OnAccurateBootListener listener) {
    }

    public static void registerOnBootFinished(OnBootFinished listener) {
    }

    public static void registerOnlineNotify(OnLineMonitorNotify listener) {
    }

    public static void registerOnlineStatistics(OnlineStatistics statistics) {
    }

    public static void start() {
    }
}
