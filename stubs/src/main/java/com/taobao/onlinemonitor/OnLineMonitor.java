// Stand-in for the performance monitor com.taobao.onlinemonitor.OnLineMonitor: measures nothing, so it has no stats; it
// tells the accurate-boot listeners when the boot path's launch activity (0) and home (1) have been shown (OnLineMonitorApp).
package com.taobao.onlinemonitor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class OnLineMonitor {

    private static final List<OnAccurateBootListener> sBootListeners = new ArrayList<OnAccurateBootListener>();
    private static final boolean[] sShown = new boolean[2];

    /** The layouts counted on the tracked windows, and when the user last caused one. */
    int layoutCount;
    long lastActiveTime;
    PerformanceInfo performanceInfo;
    /** The monitor's worker: none runs, as it measures nothing. */
    android.os.Handler threadHandler;
    static int sApiLevel = android.os.Build.VERSION.SDK_INT;
    static int apiLevel = sApiLevel;
    static boolean sIsNormalDebug;
    android.content.Context context;
    boolean isInBackground;
    OnLineStat onLineStat;
    ActivityTracker activityTracker;
    ScreenMonitor screenMonitor;
    private static final List<OnLineMonitorNotify> sNotifies = new ArrayList<OnLineMonitorNotify>();

    /** The activity in front. */
    static class ActivityTracker {
        android.app.Activity currentActivity;
    }

    /** The screen's size in pixels. */
    static class ScreenMonitor {
        int screenWidth;
        int screenHeight;
    }

    /** Tells the registered listeners of an event (what) with the current stat. */
    void notifyObservers(int what) {
        for (OnLineMonitorNotify notify : new ArrayList<OnLineMonitorNotify>(sNotifies)) {
            notify.onLineMonitorNotify(what, onLineStat);
        }
    }

    public static class OnLineStat {
        public PerformanceInfo performanceInfo;
        public String screenShotFilePath;
    }

    public static class PerformanceInfo {
        public int totalLayoutCount;
        public int overDraw3xCount;
        public int overDraw4xCount;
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
        sBootListeners.add(listener);
    }

    /** A new process's start: nothing shown, nobody listening. */
    static void reset() {
        sBootListeners.clear();
        sShown[0] = sShown[1] = false;
    }

    /** The boot path's activity of this status (0 launch, 1 home) has been shown: each status is told once. */
    static void bootShown(int status) {
        if (sShown[status]) {
            return;
        }
        sShown[status] = true;
        for (OnAccurateBootListener listener : new ArrayList<OnAccurateBootListener>(sBootListeners)) {
            listener.OnAccurateBootFinished(null, status);
        }
    }

    public static void registerOnBootFinished(OnBootFinished listener) {
    }

    public static void registerOnlineNotify(OnLineMonitorNotify listener) {
        sNotifies.add(listener);
    }

    public static void registerOnlineStatistics(OnlineStatistics statistics) {
    }

    /** A bundle's install or start (the bundle host's events): measures nothing. */
    public static void onInstallBundler(String location, int state) {
    }

    public static void start() {
    }
}
