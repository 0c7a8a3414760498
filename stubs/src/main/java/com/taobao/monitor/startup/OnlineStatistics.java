// Stand-in for com.taobao.monitor.startup.OnlineStatistics: the monitor's statistics sink; nothing is reported.
package com.taobao.monitor.startup;

import android.app.Activity;

import com.taobao.onlinemonitor.OnLineMonitor;
import com.taobao.onlinemonitor.TraceDetail;

public class OnlineStatistics implements com.taobao.onlinemonitor.OnlineStatistics {

    @Override
    public void onBootFinished(OnLineMonitor.OnLineStat onLineStat, long launchStartTime, long launchFinishTime,
                               boolean isFirstLaunchApp, int launchContinueFailedCount) {
    }

    @Override
    public void onActivityLoadStart(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo info) {
    }

    @Override
    public void onActivityLoadFinish(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo info) {
    }

    @Override
    public void onActivityIsIdle(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo info) {
    }

    @Override
    public void onActivityPaused(Activity activity, OnLineMonitor.OnLineStat onLineStat, OnLineMonitor.ActivityRuntimeInfo info) {
    }

    @Override
    public void onLowPerformance(OnLineMonitor.OnLineStat onLineStat, String memInfo) {
    }

    @Override
    public void onDragEnd(String touchEvent, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm) {
    }

    @Override
    public void onFlingEnd(String touchEvent, OnLineMonitor.OnLineStat onLineStat, TraceDetail.SmStat sm) {
    }

    @Override
    public void onPerformancePeak(OnLineMonitor.OnLineStat onLineStat, TraceDetail.PerformancePeakInfo peakInfo) {
    }
}
