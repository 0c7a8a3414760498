/*
 * Callbacks that a statistics receiver implements to get monitoring snapshots; every method is
 * void and receives the current OnLineMonitor.OnLineStat, plus event-specific extras such as an
 * Activity with its runtime info, launch timestamps, a memory string, or touch data with
 * TraceDetail.SmStat.
 */
package com.taobao.onlinemonitor;

import android.app.Activity;

public interface OnlineStatistics {
    /**
     * 冷启动结束。
     */
    void onBootFinished(OnLineMonitor.OnLineStat onLineStat,
                        long launchStartTime, long launchFinishTime,
                        boolean isFirstLaunchApp, int launchContinueFailedCount);

    /**
     * The four Activity callbacks share one parameter shape: the Activity, the stat snapshot and
     * that Activity's OnLineMonitor.ActivityRuntimeInfo.
     */
    void onActivityLoadStart(Activity activity, OnLineMonitor.OnLineStat onLineStat,
                             OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);

    void onActivityLoadFinish(Activity activity, OnLineMonitor.OnLineStat onLineStat,
                              OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);

    void onActivityIsIdle(Activity activity, OnLineMonitor.OnLineStat onLineStat,
                          OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);

    void onActivityPaused(Activity activity, OnLineMonitor.OnLineStat onLineStat,
                          OnLineMonitor.ActivityRuntimeInfo activityRuntimeInfo);

    /**
     * Memory details arrive as a preformatted String, not a structured object.
     */
    void onLowPerformance(OnLineMonitor.OnLineStat onLineStat, String memInfo);

    /**
     * 拖动结束时调用。
     */
    void onDragEnd(String touchEvent, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm);

    /**
     * 列表惯性滑动结束。
     */
    void onFlingEnd(String touchEvent, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm);

    /**
     * Peak details come as a TraceDetail.PerformancePeakInfo.
     */
    void onPerformancePeak(OnLineMonitor.OnLineStat onLineStat, TraceDetail.PerformancePeakInfo peakInfo);
}
