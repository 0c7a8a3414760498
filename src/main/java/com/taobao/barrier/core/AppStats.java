/*
 * Keeps a process-wide snapshot of the app's task lifecycle: the current ActivityTaskState, the
 * wall-clock time of each state change, and the current activity's names and instance.
 * BarrierHandler creates the single instance during startup and BarrierManager.shutdown releases
 * it, so getInstance returns null before init and after shutdown. Each ITaskLifecycleDriver
 * callback overwrites the state and stamps its own time field.
 */
package com.taobao.barrier.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.taobao.barrier.core.driver.ITaskLifecycleDriver;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * App状态统计类 Application中使用
 * registerActivityLifecycleCallbacks(lifecycleCallbacks)的方式来统一注册Activity生命周期回调
 */
public class AppStats implements ITaskLifecycleDriver {

    static void createInstance(Application application) {
        instance = new AppStats(application);
    }

    /**
     * 获取AppStats的单例对象
     */
    public static AppStats getInstance() {
        return instance;
    }

    private AppStats(Application application) {
        // All four times start at TIME_INVALID, so isTimeValid is false for a stage until its
        // callback fires.
        currentState = ActivityTaskState.CREATED;
        taskStartTime = TIME_INVALID;
        taskCreateTime = TIME_INVALID;
        taskStopTime = TIME_INVALID;
        taskDestroyTime = TIME_INVALID;
        lifecycleCallbacks = new LifecycleCallbacks(this);
        try {
            ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            // Seeds the names from the top running task; with a null or empty list both stay null,
            // and any exception sets both to empty strings.
            List<ActivityManager.RunningTaskInfo> listTaskInfo = am.getRunningTasks(1);
            if (listTaskInfo != null && listTaskInfo.size() > 0) {
                ComponentName cn = listTaskInfo.get(0).topActivity;
                currentActivity = cn.getClassName();
                currentActivityShort = cn.getShortClassName();
            }
        } catch (Exception e) {
            currentActivity = "";
            currentActivityShort = "";
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onApplicationCreate() {
    }

    /**
     * Needs the same Application that was passed at creation for the callbacks to be unregistered.
     */
    void release(Application application) {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        instance = null;
    }

    @Override
    public void onActivityTaskCreate() {
        currentState = ActivityTaskState.CREATED;
        taskCreateTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskStart() {
        currentState = ActivityTaskState.STARTED;
        taskStartTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskStop() {
        currentState = ActivityTaskState.STOPPED;
        taskStopTime = System.currentTimeMillis();
    }

    @Override
    public void onActivityTaskDestroy() {
        currentState = ActivityTaskState.DESTROYED;
        taskDestroyTime = System.currentTimeMillis();
    }

    public static final long TIME_INVALID = -1L;

    /**
     * 判断时间是否有效
     */
    public static boolean isTimeValid(long time) {
        // Any non-negative time counts: isTimeValid(0) is true, isTimeValid(-1) is false.
        return time > TIME_INVALID;
    }

    /**
     * Activity状态判断
     */
    public enum ActivityTaskState {
        CREATED, STARTED, STOPPED, DESTROYED;
    }

    public ActivityTaskState getCurrentState() {
        return currentState;
    }

    public long getTaskStartTime() {
        return taskStartTime;
    }

    public long getTaskCreateTime() {
        return taskCreateTime;
    }

    public long getTaskStopTime() {
        return taskStopTime;
    }

    public long getTaskDestroyTime() {
        return taskDestroyTime;
    }

    public String getCurrentActivity() {
        return currentActivity;
    }

    public String getCurrentActivityShort() {
        return currentActivityShort;
    }

    public Activity getCurrentActivityInstance() {
        // Null when no reference was set or the activity has been garbage collected, because only
        // a weak reference is held.
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    // MEMBERS
    private static volatile AppStats instance;

    private ActivityTaskState currentState;

    /**
     * Milliseconds from System.currentTimeMillis, or TIME_INVALID while that stage has not been
     * seen.
     */
    private long taskStartTime;
    private long taskCreateTime;
    private long taskStopTime;
    private long taskDestroyTime;

    /**
     * Package-visible so code elsewhere in this package can update the current activity after
     * construction.
     */
    String currentActivity;
    String currentActivityShort;
    WeakReference<Activity> currentActivityRef;

    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks;
}
