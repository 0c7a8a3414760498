/*
 * Polls through TaskExecutor with a 60 000 ms period to check whether the app is in the
 * foreground, and acts only when that state flips. A flip to foreground refreshes the sampling
 * seed and applies each event type's foreground statistics interval. A flip to background applies
 * the background intervals and triggers an upload. After either flip, registered callbacks hear
 * the new state.
 */
package com.alibaba.appmonitor.delegate;

import android.annotation.TargetApi;
import android.app.Application;
import android.os.Build;

import com.alibaba.analytics.utils.AppInfoUtils;
import com.alibaba.analytics.utils.Logger;
import com.alibaba.analytics.utils.TaskExecutor;
import com.alibaba.appmonitor.event.EventType;
import com.alibaba.appmonitor.sample.SamplingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

/**
 * 
 * 1.实现采样算法的监控任务：在前后台切换时更新采样seed <br>
 * 2.触发统计延时发送的任务：在前后台切换时修改统计延时时间 & 切到后台时触发一次数据上传 <br>
 */
public class BackgroundTrigger implements Runnable {

    public interface AppStatusChangeCallback {
        /** 切到后台 */
        public void onBackground();

        /** 返回前台 */
        public void onForeground();
    }

    /**
     * Makes only the first init call schedule a trigger; later calls do nothing.
     */
    private static boolean initialized = false;
    private static ScheduledFuture scheduledFuture;
    private static List<AppStatusChangeCallback> callbacks = Collections
            .synchronizedList(new ArrayList<AppStatusChangeCallback>());

    private Application application;
    private boolean foreground;

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static void init(Application app) {
        if (!initialized) {
            Logger.d("init BackgroundTrigger");
            BackgroundTrigger launchTrigger = new BackgroundTrigger(app);
            scheduledFuture = TaskExecutor.getInstance().scheduleAtFixedRate(
                    scheduledFuture, launchTrigger, 60 * 1000L);
            initialized = true;
        }
    }

    public static void registerCallback(AppStatusChangeCallback callback) {
        callbacks.add(callback);
    }

    public BackgroundTrigger(Application application) {
        this.application = application;
        // Starts as foreground, so a first poll that finds the app in the foreground changes
        // nothing. A first poll that finds it in the background runs the background path at once.
        this.foreground = true;
    }

    @Override
    public void run() {
        Logger.d();
        boolean newState = AppInfoUtils.isAppOnForeground(application.getApplicationContext());
        // Repeated polls in the same state are no-ops.
        if (foreground != newState) {
            foreground = newState;
            if (foreground) {
                // go foreground
                SamplingManager.getInstance().updateSamplingSeed();
                for (EventType eventType : EventType.values()) {
                    StatisticsScheduler.setStatisticsInterval(eventType, eventType.getForegroundStatisticsInterval());
                }
            } else {
                // go background
                for (EventType eventType : EventType.values()) {
                    StatisticsScheduler.setStatisticsInterval(eventType, eventType.getBackgroundStatisticsInterval());
                }
                // Runs after every interval has been switched to its background value.
                StatisticsScheduler.triggerUpload();
            }

            // The size is read again on each pass, so a callback added during the loop is also
            // notified.
            for (int i = 0; i < callbacks.size(); i++) {
                if (foreground) {
                    callbacks.get(i).onForeground();
                } else {
                    callbacks.get(i).onBackground();
                }
            }
        }

    }
}
