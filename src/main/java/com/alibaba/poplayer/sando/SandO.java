/*
 * Schedules select-and-operate tasks requested by H5 against the current activity's view tree. A
 * task runs at once or waits in pendingTasks. After begin installs a pre-draw listener on the top
 * view, every frame flushes pending tasks and then refreshes the mirror and augmented layers
 * through Operator. A task whose selection finds nothing stays queued only when continuousSelect
 * is set. end removes the listener and broadcast receiver, clears the queue and destroys the
 * augmented layer; the receiver forwards local track broadcasts to H5.
 */
package com.alibaba.poplayer.sando;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IFaceAdapter;
import com.alibaba.poplayer.utils.Log2;
import com.alibaba.poplayer.utils.ViewUtils;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.alibaba.poplayer.view.PopLayerPenetrateFrame;
import com.alibaba.poplayer.view.SandoContainer;

import java.util.Collection;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * <p>! Select And Operate Schedule Center !</p>
 * <p>We manage all select and operate task by this.</p>
 */
public class SandO {
    private final PenetrateWebViewContainer container;
    /**
     * Set by begin so the broadcast receiver is registered only once; end clears it only when the
     * top view is found.
     */
    private boolean active;
    private final ViewSelector selector = new ViewSelector();
    private final Operator operator = new Operator();
    private final TrackMsgBroadcastReceiver receiver = new TrackMsgBroadcastReceiver();
    public final static String OPRE_INFO_SEND_TO_H5_EVENT_TYPE = "PopLayer.TrackingView.Event";
    /**
     * Tasks waiting for a later pre-draw pass. Loops iterate a snapshot while removing from the
     * queue itself, and each snapshot is released in a finally block.
     */
    private final TaskQueue<Task> pendingTasks = new TaskQueue<>();
    /**
     * Returning true lets the frame draw. Exceptions from the refresh are swallowed, so a failing
     * task or layer cannot interrupt drawing.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            try {
                refreshLayers();
            } catch (Throwable ignore) {
            }
            return true;
        }
    };
    /**
     * Cancels by handle, used by manageTask("stop").
     */
    private final ISOTaskMatcher handleMatcher = new ISOTaskMatcher() {
        @Override
        public boolean match(String handle, String selector, String operationName, Task task) {
            return task.taskHandle.equals(handle);
        }
    };
    /**
     * Cancels by selector plus operation, used when untrack removes queued track tasks for the
     * same selector.
     */
    private final ISOTaskMatcher selectorOperMatcher = new ISOTaskMatcher() {
        @Override
        public boolean match(String handle, String selector, String operationName, Task task) {
            return task.selector.equals(selector) && task.operationName.equals(operationName);
        }
    };
    /**
     * Cancels by operation only, so poplayerUntrack drops every queued poplayerTrack regardless of
     * handle or selector.
     */
    private final ISOTaskMatcher operationMatcher = new ISOTaskMatcher() {
        @Override
        public boolean match(String handle, String selector, String operationName, Task task) {
            return task.operationName.equals(operationName);
        }
    };

    public SandO(PenetrateWebViewContainer container) {
        this.container = container;
    }

    /**
     * If immediate, the task runs now and is queued only when it returns false and
     * continuousSelect is set. Otherwise it is always queued and first runs on the next pre-draw
     * pass.
     */
    public void scheduleSOTask(Task task, boolean immediate) {
        Log2.Logi("scheduleSOTask.immediate{%s}", immediate);
        if (immediate) {
            if (!task.run() && task.continuousSelect) {
                pendingTasks.add(task);
            }
        } else {
            pendingTasks.add(task);
        }
    }

    private void flushPendingTasks() {
        final TaskQueue.Snapshot<Task> snapshot = pendingTasks.snapshot();
        try {
            Collection<Task> tasks = snapshot.items();
            Log2.Logi("SandO.schedulePendingTasks.size{%s}", snapshot.size());
            for (Task task : tasks) {
                // If run returns false with continuousSelect set, the task stays for the next
                // frame. If run returns false without it, the task is removed, and selectViews has
                // already reported Select.NotFound. A task that returns true is always removed.
                if (task.run() || (!task.continuousSelect)) {
                    pendingTasks.remove(task);
                }
            }
        } finally {
            pendingTasks.releaseSnapshot();
        }
    }

    /**
     * operation must be non-null because the Task constructor reads its "name" key.
     */
    public void mainSelectAndOperate(String handle, IFaceAdapter faceAdapter, String selector, String groupId, JSONObject operation, boolean selectFromCache, boolean continuousSelect, boolean immediate) throws JSONException {
        Log2.Logi("SandO.mainSelectAndOperate.task{%s}.selector{%s}", handle, selector);
        this.scheduleSOTask(new Task(handle, selector, operation, faceAdapter, groupId, selectFromCache, continuousSelect), immediate);
    }

    /**
     * Only "stop" is handled. It removes queued tasks with that handle, but does not undo anything
     * already applied to the layers.
     */
    public void manageTask(String taskHandle, String type) {
        if ("stop".equals(type)) {
            this.cancelMatchingTasks(this.handleMatcher, taskHandle, "", "");
        }
    }

    /**
     * Pending tasks run before the layers are refreshed within the same pre-draw pass.
     */
    private void refreshLayers() {
        final SandoContainer sandoContainer = container.getSandoContainer();
        if (pendingTasks.size() != 0) {
            this.flushPendingTasks();
        }
        operator.refreshLayers(sandoContainer.getMirrorLayer(), sandoContainer.getAugmentedLayer());
    }

    private void cancelMatchingTasks(ISOTaskMatcher matcher, String handle, String selector, String operationName) {
        final TaskQueue.Snapshot<Task> snapshot = pendingTasks.snapshot();
        try {
            Collection<Task> tasks = snapshot.items();
            for (Task task : tasks) {
                if (matcher.match(handle, selector, operationName, task)) {
                    pendingTasks.remove(task);
                }
            }
        } finally {
            pendingTasks.releaseSnapshot();
        }
    }

    private interface ISOTaskMatcher {
        boolean match(String taskHandle, String selector, String oper, Task task);
    }

    /***
     * When we got task from h5,  we construct a SOTask Object and put this into task center.
     */
    public class Task {
        private final JSONObject emptyInfo = new JSONObject();

        public final String taskHandle;
        public final String selector;
        public final JSONObject operation;
        public final IFaceAdapter faceAdapter;
        public final String groupId;
        public final String operationName;
        public final boolean selectFromCache;
        /**
         * Unlike the other fields this one is not final, so it can be reassigned after
         * construction.
         */
        public boolean continuousSelect;

        private Task(String taskHandle, String selector, JSONObject operation, IFaceAdapter faceAdapter, String groupId, boolean selectFromCache, boolean continuousSelect) {
            this.selector = selector;
            this.operation = operation;
            this.faceAdapter = faceAdapter;
            this.groupId = groupId;
            this.taskHandle = taskHandle;
            this.selectFromCache = selectFromCache;
            this.continuousSelect = continuousSelect;
            this.operationName = this.operation.optString("name");
        }

        /**
         * Returns false only when selection finds nothing, which tells the scheduler the task may
         * be retried. Every other path, including unknown names and caught exceptions, returns
         * true, meaning done.
         */
        public boolean run() {
            try {
                String operation = this.operation.getString("name");
                final SandoContainer sandoContainer = container.getSandoContainer();
                if ("mirror".equals(operation)) {
                    View[] mirrorViews = selectViews("PopLayer.SOTask.Track");

                    if (mirrorViews == null) return false;
                    // The container is shown only once views have been found.
                    container.showSandoContainer(true);
                    boolean isMirrorTouchEnable = this.operation.optBoolean("realTime", false);
                    operator.mirror(mirrorViews, sandoContainer.getMirrorLayer(), isMirrorTouchEnable);

                } else if ("unmirror".equals(operation)) {
                    operator.unmirror(null, sandoContainer.getMirrorLayer());
                } else if ("track".equals(operation)) {
                    View[] trackViews = selectViews("PopLayer.SOTask.Track");
                    if (trackViews == null) return false;
                    container.showSandoContainer(true);

                    // A missing "params" throws, so the task ends as done with no result reported.
                    // The success report below confirms scheduling only; controller views are
                    // created asynchronously.
                    JSONObject trackParams = this.operation.getJSONObject("params");
                    operator.track(this, container, trackViews, sandoContainer.getAugmentedLayer(), groupId, trackParams);
                    this.reportResult("PopLayer.SOTask.Track", true, null);
                } else if ("untrack".equals(operation)) {
                    // Queued track tasks for this selector are cancelled first, so they cannot
                    // re-add tracked views on a later frame after the untrack.
                    cancelMatchingTasks(selectorOperMatcher, taskHandle, selector, "track");
                    operator.untrack(selector, sandoContainer.getAugmentedLayer());
                } else if ("poplayerTrack".equals(operation)) {
                    // The frame is detached before selection, so it stays detached if selection
                    // fails and the task is retried.
                    final PopLayerPenetrateFrame popLayerView = container.getPopLayerView();
                    ViewGroup parent = (ViewGroup) popLayerView.getParent();
                    if (parent != null) {
                        parent.removeView(popLayerView);
                    }

                    View[] trackViews = selectViews("PopLayer.SOTask.PopLayerTrack");
                    if (trackViews == null) return false;
                    container.showSandoContainer(true);

                    operator.trackPopLayer(popLayerView, trackViews, groupId, sandoContainer.getAugmentedLayer(), container, this);
                    // The result is reported on the first frame change after tracking; the
                    // listener then removes itself, so it reports once.
                    popLayerView.setOnFrameChangeListener(new PopLayerPenetrateFrame.OnFrameChangeListener() {
                        @Override
                        public void onFrameChanged(int left, int top, int right, int bottom) {
                            try {
                                reportResult("PopLayer.SOTask.PopLayerTrack", true, null);
                                popLayerView.setOnFrameChangeListener(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else if ("poplayerUntrack".equals(operation)) {
                    final PopLayerPenetrateFrame popLayerView = container.getPopLayerView();
                    cancelMatchingTasks(operationMatcher, taskHandle, selector, "poplayerTrack");
                    operator.untrackPopLayer(sandoContainer.getAugmentedLayer());
                    popLayerView.setOnFrameChangeListener(new PopLayerPenetrateFrame.OnFrameChangeListener() {
                        @Override
                        public void onFrameChanged(int left, int top, int right, int bottom) {
                            try {
                                reportResult("PopLayer.SOTask.PopLayerUntrack", true, null);
                                popLayerView.setOnFrameChangeListener(null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else if ("info".equals(operation)) {
                    // Unlike the other operations, info does not show the Sando container.
                    View[] infoViews = selectViews("PopLayer.SOTask.Info");
                    if (infoViews == null) return false;
                    operator.info("PopLayer.SOTask.Info", infoViews, this);
                    // schedule success, schedule not means report success.
                } else {
                    Log2.Loge("SandO.selectAndOperate.noOper{" + operation + "}");
                }
            } catch (Throwable e) {
                Log2.dealException("SOTask.Runner.error", e);
            }
            return true;
        }

        @Nullable
        private View[] selectViews(String evtName) throws ClassNotFoundException, JSONException {
            View[] selectedViews = SandO.this.selector.select(this.selector, selectFromCache);
            if (selectedViews == null || selectedViews.length == 0) {
                if (!continuousSelect) {
                    Log2.Logi("SandO$Runner.selectAndOperate.selectedViews.withSelector{%s}.fail.abandonSchedule", this.selector);
                    this.reportResult(evtName, false, "Select.NotFound");
                    selectedViews = null;
                } else {
                    Log2.Logi("SandO$Runner.selectAndOperate.selectedViews.withSelector{%s}.fail.scheduleLater", this.selector);
                    selectedViews = null;
                }
            }

            return selectedViews;
        }


        /**
         * For handle "h1" with null info, this fires type with
         * {"taskHandle":"h1","info":{},"succeed":true} on the container's web view.
         */
        void reportResult(String type, boolean success, @Nullable Object info) throws JSONException {
            if (info == null) {
                info = emptyInfo;
            }
            JSONObject params = new JSONObject().put("taskHandle", taskHandle).put("info", info).put("succeed", success);
            String infoStr = params.toString();
            PenetrateWebViewContainer container = SandO.this.container;
            container.getWebView().fireEvent(type, infoStr);
        }
    }

    /**
     * Requires the PopLayer reference and a current activity, otherwise returns false. The
     * listener is removed before being added, so repeated begin calls leave one registration.
     */
    public boolean begin() {
        PopLayer popLayer = PopLayer.getReference();
        if (popLayer == null) {
            Log2.Loge("SandO.begin.error{popLayer not setup}");
            return false;
        }
        Activity activity = popLayer.internalGetCurrentActivity();
        if (activity == null) {
            Log2.Loge("SandO.begin.error{activityIsNull}");
            return false;
        }
        try {
            if (!active) {
                LocalBroadcastManager localManager = LocalBroadcastManager.getInstance(activity.getApplication());
                localManager.registerReceiver(receiver, new IntentFilter("com.alibaba.poplayer.sando.TrackManager.Info"));
            }
        } catch (Throwable e) {
        }
        active = true;
        ViewTreeObserver observer = ViewUtils.getTopView(activity)
                .getViewTreeObserver();
        observer.removeOnPreDrawListener(preDrawListener);
        observer.addOnPreDrawListener(preDrawListener);
        Log2.Logi("SandO.begin");
        return true;
    }

    /**
     * clearAllOper runs before the activity check, so the selector cache and augmented layer are
     * cleared even when end returns false. The queue is cleared and active reset only when the top
     * view is found.
     */
    public boolean end() {
        PopLayer popLayer = PopLayer.getReference();
        if (popLayer == null) {
            Log2.Loge("PopLayer not setup()");
            return false;
        }
        clearAllOper();
        Activity activity = popLayer.internalGetCurrentActivity();
        if (activity == null) {
            Log2.Loge("SandO.end.error{activityIsNull}");
            return false;
        }

        try {
            LocalBroadcastManager localManager = LocalBroadcastManager.getInstance(activity.getApplication());
            localManager.unregisterReceiver(receiver);
        } catch (Throwable ignore) {
        }
        ViewTreeObserver observer = null;
        ViewGroup topView = ViewUtils.getTopView(activity);
        if (topView != null) {
            observer = topView.getViewTreeObserver();
            observer.removeOnPreDrawListener(preDrawListener);
            active = false;
            pendingTasks.clear();
            Log2.Logi("SandO.end");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Forwards the "groupId", "eventName" and "params" extras to H5 through the current
     * container's augmented layer. A broadcast with an empty groupId or eventName is dropped,
     * while a null params is passed on.
     */
    private static class TrackMsgBroadcastReceiver extends BroadcastReceiver {
        public TrackMsgBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String groupId = intent.getStringExtra("groupId");
                String eventType = intent.getStringExtra("eventName");
                String msg = intent.getStringExtra("params");
                if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(eventType)) {
                    Log2.Logi("TrackMsgBroadcastReceiver.onReceive?groupId or eventName is empty");
                    return;
                }
                Log2.Logi("FragmentSwitchBroadcastReceiver.groupId{%s},eventName{%s},msg{%s}.", groupId, eventType, msg);
                PopLayer.getCurrentWebViewContainer().getSandoContainer().getAugmentedLayer().sendMessageToH5(groupId, eventType, msg);
            } catch (Throwable e) {
                Log2.dealException("TrackMsgBroadcastReceiver.onReceive.fail", e);
            }
        }
    }

    public ViewSelector getSelector() {
        return selector;
    }

    /**
     * Clears the selector cache, then destroys the augmented layer. Any failure is logged and not
     * rethrown.
     */
    public void clearAllOper() {
        try {
            getSelector().clearCache();
            Log2.Logi("SandO.end.clearAllOper.clear augmentedLayer.trackviews");
            container.getSandoContainer().getAugmentedLayer().destroy();
        } catch (Throwable e) {
            Log2.dealException("SandO.end.clearAllOper fail.", e);
        }
    }
}
