/*
 * Receives the Application's activity lifecycle callbacks and passes each one on to OnLineMonitor,
 * ViewFrameTracker and UiEventTracker, then reports a numbered stage through notifyActivityStage.
 * On each create, the activity name is compared by position against the configured boot activity
 * sequence, and boot time is reported once the whole sequence has matched in order. On each start,
 * the decor view's tree gets layout and pre-draw listeners and the window callback is wrapped, so
 * touches pass through dispatchTouch for timing and tap or scroll detection. The fields hold
 * whichever activity moved last, not one set per activity. When startedCount reaches zero on stop,
 * the app is taken to be in the background.
 */
package com.taobao.onlinemonitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.lang.ref.WeakReference;

public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks
{
    /**
     * Wall-clock time of the latest onActivityCreated; when a boot check restarts, it also becomes
     * OnLineMonitorApp.sFirstCreateTime.
     */
    long               createTime;
    /**
     * Per-gesture touch statistics, zeroed on each traced ACTION_DOWN: the number of dispatches,
     * the dispatches that took 10 ms or more, and the summed and largest dispatch time in
     * milliseconds.
     */
    int                touchCount;
    int                moveCount;
    int                touchTotalTime;
    long               touchMaxTime;
    ViewFrameTracker   frameMonitor;
    UiEventTracker     touchMonitor;
    PreDrawListener    preDrawListener;
    ViewTreeObserver   treeObserver;
    GestureDetector    gestureDetector;
    /**
     * Set on ACTION_DOWN and cleared when onScrollStart fires, so a gesture reports its scroll
     * start at most once.
     */
    boolean            tapPending   = true;
    /**
     * Set by GestureListener on scroll or fling and cleared on ACTION_DOWN; an ACTION_UP without
     * it counts as a tap.
     */
    boolean            scrolled;
    Activity           currentActivity;
    /**
     * Started minus stopped activities; onActivityStopped treats a drop to zero as the app leaving
     * the foreground.
     */
    volatile short     startedCount = 0;
    View               rootView;
    OnLineMonitor      monitor;
    String             lastActivityName;
    /** Activity名字 */
    String             activityName;
    /**
     * Position in OnLineMonitorApp.sBootActivityNames that the next created activity is compared
     * with; a repeated boot check resets it to 0.
     */
    short              activityIndex              = 0;
    /**
     * Becomes true when a created activity does not match its boot slot, and also after a full
     * match has been handled. After that, the boot block in onActivityCreated is skipped unless
     * forceBootCheck is set.
     */
    boolean            mismatched;
    /** 需要重置HOOK 的window Callback*/
    boolean            wrapCallback;
    /** 0 before the touch event is forwarded, 1 while forwarding, 2 after it returned. */
    int                touchStage;
    /** Result of the last forwarded touch event. */
    boolean            touchResult;

    /**
     * Keeps nothing from the context; most callbacks check monitor and the trackers for null
     * before using them.
     */
    public ActivityLifecycleMonitor(Context context)
    {
    }

    /**
     * Activities implementing OnDesignatedActivityName may name themselves through the
     * "ActivityName" intent extra. A null intent or an empty extra falls back to the class name,
     * so an extra "Home" yields "Home" and a missing one yields the full class name.
     */
    void resolveActivityName(Activity activity)
    {
        if (activity instanceof OnLineMonitor.OnDesignatedActivityName)
        {
            Intent intent = activity.getIntent();
            String name = intent != null ? intent.getStringExtra("ActivityName") : "";
            activityName = TextUtils.isEmpty(name) ? activity.getClass().getName() : name;
        } else
        {
            activityName = activity.getClass().getName();
        }
    }

    /**
     * Without a monitor, only createTime is recorded.
     */
    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Activity activity, Bundle savedInstanceState)
    {
        createTime = System.currentTimeMillis();
        if (monitor != null)
        {
            resolveActivityName(activity);
            if (OnLineMonitor.sIsTraceDetail)
            {
                monitor.traceActivity(activity, 0);
            }
            // Runs while every create so far has matched the boot sequence, or on every create
            // when a forced boot check is on.
            if (!mismatched || monitor.forceBootCheck)
            {
                // One-time setup while the monitor has no application context: GPU info on API 23
                // and later, the shared UiEventTracker, the application context, and the
                // GestureDetector that dispatchTouch feeds. onAppContextReady runs last, after the
                // context is stored.
                if (null == monitor.appContext)
                {
                    if (OnLineMonitor.sApiLevel >= Build.VERSION_CODES.M)
                    {
                        monitor.hardwareInfo.getGpuInfo(activity);
                    }
                    if (monitor.uiEventTracker == null)
                    {
                        monitor.uiEventTracker = new UiEventTracker(monitor);
                        touchMonitor = monitor.uiEventTracker;
                    }
                    monitor.appContext = activity.getApplicationContext();
                    gestureDetector = new GestureDetector(monitor.appContext, new GestureListener());
                    monitor.onAppContextReady();
                }
                // Restarts boot timing on the first create (sFirstCreateTime still negative) or on
                // a forced check, first stopping and dropping any running boot checker.
                if (OnLineMonitorApp.sFirstCreateTime < 0 || monitor.forceBootCheck)
                {
                    if (OnLineMonitorApp.sBootChecker != null)
                    {
                        OnLineMonitorApp.sBootChecker.stopChecker();
                        OnLineMonitorApp.sBootChecker = null;
                    }
                    // A positive sFirstCreateTime means a boot was already measured. This forced
                    // repeat therefore starts the sequence from slot 0, clears every slot's match
                    // flag and is not counted as a cold start.
                    if (OnLineMonitorApp.sFirstCreateTime > 0)
                    {
                        activityIndex = 0;
                        OnLineMonitorApp.sIsColdStart = false;
                        monitor.bootActivitiesMatched = true;
                        if (OnLineMonitorApp.sBootActivityMatched != null)
                        {
                            for (int i = 0; i < OnLineMonitorApp.sBootActivityMatched.length; i++)
                            {
                                OnLineMonitorApp.sBootActivityMatched[i] = false;
                            }
                        }
                    }
                    OnLineMonitorApp.sFirstCreateTime = createTime;
                    // A cold start is one where the first create comes within coldStartInterval of
                    // sStartTime: start 1000, create 1800 and interval 3000 give 800 ≤ 3000, so it
                    // is cold.
                    if (!OnLineMonitorApp.sIsColdStart && createTime - OnLineMonitorApp.sStartTime <= monitor.coldStartInterval)
                    {
                        OnLineMonitorApp.sIsColdStart = true;
                    }
                    if (monitor.threadTracer != null && monitor.threadTracer.threadNumberField != null)
                    {
                        try
                        {
                            // Slot 1 of threadNumbers holds the value read through
                            // threadNumberField at first create, and slot 2 the value at boot end;
                            // read failures are printed and leave the slot unchanged.
                            monitor.threadTracer.threadNumbers[1] = monitor.threadTracer.threadNumberField.getInt(Thread.class);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                // Compares only while slots remain; a match marks that slot, and a miss flags the
                // whole sequence as unmatched. Creates past the last slot still advance
                // activityIndex.
                if (activityIndex < OnLineMonitorApp.sBootActivityCount)
                {
                    String name = OnLineMonitorApp.sBootActivityNames[activityIndex];
                    if (name != null && name.equals(activityName))
                    {
                        OnLineMonitorApp.sBootActivityMatched[activityIndex] = true;
                        mismatched = false;
                    } else
                    {
                        mismatched = true;
                        monitor.bootActivitiesMatched = false;
                    }
                }
                activityIndex++;
                // With two boot slots, activity A matching slot 0 moves the index to 1, and B
                // matching slot 1 moves it to 2, which equals the count and enters this block.
                if (!mismatched && activityIndex == OnLineMonitorApp.sBootActivityCount)
                {
                    // 这里就代表已经遍历完并且全匹配
                    mismatched = true; // 只执行一次
                    // A valid boot is reported with its span measured from process start on a cold
                    // start, otherwise from the first create: a cold start at 1000 with now at
                    // 4000 gives 3000 ms. An invalid one posts message 13 to threadHandler after
                    // 5000 ms and marks the sequence unmatched.
                    if (OnLineMonitorApp.isBootValid())
                    {
                        long now = System.currentTimeMillis();
                        long timespan = now - (OnLineMonitorApp.sIsColdStart ? OnLineMonitorApp.sStartTime : OnLineMonitorApp.sFirstCreateTime);
                        monitor.bootEndTime = now;
                        monitor.reportBootTime(now, timespan);
                        if (monitor.threadTracer != null && monitor.threadTracer.threadNumberField != null)
                        {
                            try
                            {
                                monitor.threadTracer.threadNumbers[2] = monitor.threadTracer.threadNumberField.getInt(Thread.class);
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                        if (monitor.runtimeState != null)
                        {
                            // Held through a WeakReference so the runtime state does not keep the
                            // activity from being collected.
                            monitor.runtimeState.mHomeActivity = new WeakReference<Activity>(activity);
                        }
                        if (monitor.threadTracer != null)
                        {
                            monitor.threadTracer.onBootEnd();
                        }
                    } else
                    {
                        monitor.threadHandler.sendEmptyMessageDelayed(13, 5000);
                        monitor.bootActivitiesMatched = false;
                    }
                }
            }
            // One PreDrawListener is reused for every activity; onActivityStarted removes it
            // before adding it, which keeps a single registration per view tree.
            if (null == preDrawListener)
            {
                preDrawListener = new PreDrawListener();
            }
            // Lets onActivityStarted wrap the window callback. onActivityPaused clears it, so only
            // a start that follows a create wraps, and a restart after a pause leaves the existing
            // wrapper in place.
            wrapCallback = true; // activity create后再支持支持窗体callback的wrapper
            if (monitor != null)
            {
                monitor.activityCreated(activity);
            }
            if (frameMonitor != null)
            {
                frameMonitor.activityCreated(activity);
            }
            if (touchMonitor != null)
            {
                touchMonitor.activityCreated(activity);
            }
            if (monitor != null)
            {
                // Stage 1 marks create; the other callbacks pass 2 for start, 3 resume, 4 pause, 5
                // stop and 6 destroy, and the idle handler passes 0.
                monitor.notifyActivityStage(activity, 1);
                lastActivityName = activityName;
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityResumed(Activity activity)
    {
        // Holds the foreground activity until onActivityPaused clears it; MainLooperIdleHandler
        // passes it along with stage 0.
        currentActivity = activity;
        if (OnLineMonitor.sIsTraceDetail)
        {
            monitor.traceActivity(activity, 1);
        }
        if (frameMonitor != null)
        {
            frameMonitor.activityResumed(activity);
        }
        if (touchMonitor != null)
        {
            touchMonitor.activityResumed(activity);
        }
        if (monitor != null)
        {
            monitor.activityResumed(activity);
        }
        if (monitor != null)
        {
            monitor.notifyActivityStage(activity, 3);
        }
        // Unlike onActivityCreated, this records the class name rather than the designated name.
        lastActivityName = activity.getClass().getName();
    }

    // 分发触摸事件到原始的窗体回调，并统计触摸耗时
    @SuppressLint("NewApi")
    protected boolean dispatchTouch(android.view.Window.Callback callback, MotionEvent ev)
    {
        // Feeds the gesture detector, marks gesture boundaries, forwards the event to the wrapped
        // callback and times that forward. Tracing is on when sPerformanceLevel exceeds either the
        // touch or the frame trace level of touchMonitor. The statistics are gathered only while
        // tracing, and the detector additionally needs a frameMonitor.
        long startTime = System.currentTimeMillis();
        if (frameMonitor != null)
        {
            if (OnLineMonitor.sPerformanceLevel > touchMonitor.touchTraceLevel || OnLineMonitor.sPerformanceLevel > touchMonitor.frameTraceLevel) {
                gestureDetector.onTouchEvent(ev);
            }
        }
        switch (ev.getAction())
        {
            // ACTION_DOWN starts a gesture: scroll state resets and touch mode is set. With
            // tracing on, touchMonitor receives the down event with the root view and the
            // per-gesture counters restart.
            case MotionEvent.ACTION_DOWN:
                scrolled = false;
                tapPending = true;
                monitor.runtimeState.isTouchMode = true;
                if (OnLineMonitor.sPerformanceLevel > touchMonitor.touchTraceLevel || OnLineMonitor.sPerformanceLevel > touchMonitor.frameTraceLevel)
                {
                    touchMonitor.onTouchDown(ev, startTime, rootView);
                    touchCount = 0;
                    moveCount = 0;
                    touchTotalTime = 0;
                    touchMaxTime = 0;
                    monitor.onTouchDown(startTime);
                }
                break;
        }
        // Stage 1 brackets the forwarded call, so WindowCallbackWrapper can tell a Throwable from
        // the wrapped callback (stage 1) apart from one raised before the call (0) or after it
        // returned (2).
        touchStage = 1;
        boolean ret = callback.dispatchTouchEvent(ev);
        touchResult = ret;
        touchStage = 2;
        if (monitor != null && (OnLineMonitor.sPerformanceLevel > touchMonitor.touchTraceLevel || OnLineMonitor.sPerformanceLevel > touchMonitor.frameTraceLevel))
        {
            monitor.lastActiveTime = startTime;
            touchMonitor.lastTouchTime = startTime;
            // The cost is the wall time of the whole dispatch, including the wrapped callback. A
            // 12 ms dispatch adds 12 to touchTotalTime, counts into moveCount because it is at
            // least 10, and becomes touchMaxTime if it is the largest so far.
            final long cost = System.currentTimeMillis() - startTime;
            touchCount++;
            touchTotalTime += cost;
            if (touchMaxTime < cost)
                touchMaxTime = cost;
            if (cost >= 10)
            {
                moveCount++;
            }
        }
        // Move handling runs only when the wrapped callback consumed the event; up and cancel
        // always end the gesture.
        if (ret || ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
        {
            switch (ev.getAction())
            {
                // The first consumed move after the detector has reported a scroll starts scroll
                // tracing.
                case MotionEvent.ACTION_MOVE:
                    if (tapPending && touchMonitor != null && (OnLineMonitor.sPerformanceLevel > touchMonitor.touchTraceLevel || OnLineMonitor.sPerformanceLevel > touchMonitor.frameTraceLevel) && scrolled)
                    {
                        tapPending = false;
                        touchMonitor.onScrollStart(ev, startTime);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // An ACTION_UP consumed with no scroll or fling counts as a tap; the case then
                    // falls through, so UP also ends the gesture the same way CANCEL does.
                    if (ret && frameMonitor != null)
                    {
                        if (!scrolled)
                        {
                            frameMonitor.onTap();
                        }
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // Touch state is cleared for both UP and CANCEL; onTouchEnd runs only if
                    // touchMonitor is scrolling or tracing.
                    monitor.isTouching = false;
                    monitor.runtimeState.isTouchMode = false;
                    if (touchMonitor != null)
                    {
                        if (touchMonitor.scrolling || touchMonitor.tracing)
                        {
                            touchMonitor.onTouchEnd(startTime);
                        }
                    }
                    break;
            }
        }
        return ret;
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityStarted(final Activity activity)
    {
        // Does nothing unless both monitor and frameMonitor exist. TabActivity hosts are counted
        // but get no listeners or wrapper.
        if (monitor != null && frameMonitor != null)
        {
            System.currentTimeMillis();
            startedCount++;
            if (!(activity instanceof TabActivity))
            {
                // Until boot finishes, activityName also follows the started activity.
                if (!monitor.bootFinished)
                {
                    resolveActivityName(activity);
                }
                rootView = activity.getWindow().getDecorView().getRootView();
                if (rootView != null)
                {
                    // Each listener is removed before being added, so restarting an activity on
                    // the same view tree keeps one registration of each; a dead observer is
                    // skipped.
                    treeObserver = rootView.getViewTreeObserver();
                    if (treeObserver != null && treeObserver.isAlive())
                    {
                        // API 16 introduced removeOnGlobalLayoutListener; earlier versions only
                        // have removeGlobalOnLayoutListener.
                        if (OnLineMonitor.sApiLevel >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            treeObserver.removeOnGlobalLayoutListener(frameMonitor.layoutChangeListener);
                            treeObserver.removeOnGlobalLayoutListener(monitor.layoutCounterListener);
                        } else
                        {
                            // 先兼容老版本
                            treeObserver.removeGlobalOnLayoutListener(frameMonitor.layoutChangeListener);
                            treeObserver.removeGlobalOnLayoutListener(monitor.layoutCounterListener);
                        }
                        treeObserver.removeOnPreDrawListener(preDrawListener);
                        treeObserver.addOnGlobalLayoutListener(frameMonitor.layoutChangeListener);
                        treeObserver.addOnGlobalLayoutListener(monitor.layoutCounterListener);
                        if (preDrawListener != null)
                        {
                            treeObserver.addOnPreDrawListener(preDrawListener);
                        }
                    }
                }
                if (wrapCallback)
                {
                    Window window = activity.getWindow();
                    Window.Callback callback = window.getCallback();
                    // The instanceof check keeps an already wrapped window from being wrapped a
                    // second time.
                    if (!(callback instanceof WindowCallbackWrapper))
                    {
                        window.setCallback(new WindowCallbackWrapper(callback));
                    }
                }
                if (frameMonitor != null)
                {
                    frameMonitor.activityStarted(activity, rootView);
                }
                if (monitor != null)
                {
                    monitor.notifyActivityStage(activity, 2);
                }
            }
            // Updated for TabActivity hosts as well.
            lastActivityName = activity.getClass().getName();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityPaused(Activity activity)
    {
        // The paused activity may differ from the last one created, so its name is resolved again.
        resolveActivityName(activity);
        if (OnLineMonitor.sIsTraceDetail)
        {
            monitor.traceActivity(activity, 2);
        }
        // Blocks window wrapping until the next create.
        wrapCallback = false;
        if (monitor != null)
        {
            monitor.activityPaused(activity);
        }
        if (frameMonitor != null)
        {
            frameMonitor.activityPaused(activity);
        }
        if (touchMonitor != null)
        {
            touchMonitor.activityPaused(activity);
        }
        currentActivity = null;
        // The observer is dropped; the next start fetches it again from the decor view.
        treeObserver = null;
        if (monitor != null)
        {
            monitor.notifyActivityStage(activity, 4);
        }
        lastActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityStopped(Activity activity)
    {
        if (OnLineMonitor.sIsTraceDetail && !activity.isFinishing())
        {
            monitor.traceActivity(activity, 3);
        }
        startedCount--;
        if (monitor != null)
        {
            // Reaching zero started activities is treated as moving to the background. rootView is
            // released, and sBackInGroundOnBoot is set while the boot sequence still matches or
            // the boot stage has no pending tasks. touchMonitor also forgets its tracked items and
            // last target.
            if (startedCount == 0)
            { // 切换到后台
                rootView = null;
                if (!mismatched || monitor.inBootStage && monitor.bootTaskCount <= 0)
                {
                    OnLineMonitorApp.sBackInGroundOnBoot = true;
                }
                touchMonitor.trackedItems.clear();
                touchMonitor.lastTarget = null;
            }
            monitor.activityStopped(activity);
        }
        if (monitor != null)
        {
            monitor.notifyActivityStage(activity, 5);

        }
        lastActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
        if (monitor != null)
        {
            // Event 4 is passed to onLifecycleEvent when an instance state is saved.
            monitor.onLifecycleEvent(4);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        if (OnLineMonitor.sIsTraceDetail)
        {
            // With detailed tracing on, the thread tracer also records the destroy.
            monitor.threadTracer.traceActivityDestroyed(activity);
            monitor.traceActivity(activity, 4);
        }
        if (monitor != null)
        {
            monitor.notifyActivityStage(activity, 6);
        }
        lastActivityName = activity.getClass().getName();
    }

    /**
     * Stamps each pre-draw with the current time for touchMonitor; returning true lets the draw go
     * ahead, since false would cancel the frame.
     */
    class PreDrawListener implements ViewTreeObserver.OnPreDrawListener
    {

        @Override
        public boolean onPreDraw()
        {
            final long now = System.currentTimeMillis();
            if (touchMonitor != null)
            {
                touchMonitor.onPreDraw(now);
            }
            return true;
        }

    }

    /**
     * Only sets scrolled on scroll or fling and returns false; dispatchTouch ignores the
     * detector's result in any case.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            scrolled = true;
            if (OnLineMonitor.sIsDetailDebug)
            {
            }
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            scrolled = true;
            if (OnLineMonitor.sIsDetailDebug)
            {
            }
            return false;
        }
    }

    /**
     * Installed in place of the window's callback by onActivityStarted; dispatchTouchEvent is
     * routed through dispatchTouch, and the other methods mostly forward to the wrapped callback.
     */
    @SuppressLint("NewApi")
    class WindowCallbackWrapper implements android.view.Window.Callback
    {

        Window.Callback wrapped;

        public WindowCallbackWrapper(Window.Callback callback)
        {
            wrapped = callback;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event)
        {
            return wrapped.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event)
        {
            return wrapped.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event)
        {
            // A Throwable from the wrapped handler is rethrown. One from the timing code is
            // printed, and the event is still forwarded if it had not been yet.
            boolean ret = false;
            // Stage and result are reset for each event, so the catch branch only sees state from
            // this dispatch. A Throwable at stage 2 returns the saved result instead of
            // dispatching the event a second time.
            touchStage = 0;
            touchResult = false;
            try
            {
                ret = dispatchTouch(wrapped, event);
            } catch (Throwable t)
            {
                if (touchStage == 1)
                {
                    if (t instanceof RuntimeException) throw (RuntimeException) t;
                    if (t instanceof Error) throw (Error) t;
                }
                t.printStackTrace();
                ret = touchStage == 0 ? wrapped.dispatchTouchEvent(event) : touchResult;
            }
            return ret;
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event)
        {
            return wrapped.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event)
        {
            return wrapped.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event)
        {
            return wrapped.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId)
        {
            return wrapped.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu)
        {
            return wrapped.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu)
        {
            return wrapped.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu)
        {
            return wrapped.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item)
        {
            
            return wrapped.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs)
        {

            wrapped.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged()
        {
            wrapped.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus)
        {
            wrapped.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow()
        {
            wrapped.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow()
        {
            wrapped.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu)
        {
            wrapped.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested()
        {
            return wrapped.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent)
        {
            return false;
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback)
        {
            return wrapped.onWindowStartingActionMode(callback);
        }

        @Nullable
        @Override
        @SuppressLint("NewApi")
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type)
        {
            return wrapped.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode)
        {
            wrapped.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode)
        {
            wrapped.onActionModeFinished(mode);
        }

    }

}
