/*
 * Overlays the activity content with an absolute layout that places views at the screen positions
 * of target views found by SandO selector tasks. A tracked view is either a track controller's
 * view wrapped in a PenetrateFrame, or the pop layer view itself paired with a fresh
 * PopLayerTrackController. Each placed view carries a RecordTag, and its controller is filed under
 * the selector in mSelectorRecords. updateAugmentedViews re-positions children after scrolling.
 * For a target that is gone, it unaugments the selector in "lost" mode: the controllers move to
 * mSelectorLosts, the task is rescheduled and the H5 web view is told, so
 * findLostTCWithSameSelector can later hand a controller back. setSandoContainer must be called
 * before the methods that reach the container, since they dereference it without a null check.
 */
package com.alibaba.poplayer.view;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import com.alibaba.poplayer.impl.PopLayerTrackController;
import com.alibaba.poplayer.sando.ATrackController;
import com.alibaba.poplayer.sando.SandO;
import com.alibaba.poplayer.utils.PopLayerLog;
import com.alibaba.poplayer.utils.Utils;
import com.taobao.ju.android.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * An AbsoluteLayout constructed to augment the activity's content.
 * It can be used to:
 * 1. Add some "augmented views" positioned over the views matched by a selector.
 * 2. Dispatch motion event, such as View#onInterceptTouchEvent, to SBS Mirror Layer.
 * </p>
 *
 */
public class AugmentedLayer extends AbsoluteLayout {

    /**
     * Maps each selector to the controllers whose views are currently children of this layer;
     * LinkedHashSet keeps insertion order and ignores a controller added twice.
     */
    private final Map<String, Set<ATrackController>> mSelectorRecords = new HashMap<String, Set<ATrackController>>();
    /**
     * Maps each selector to controllers removed because their target vanished; entries leave only
     * through findLostTCWithSameSelector, and destroy still destroys their views.
     */
    private final Map<String, Set<ATrackController>> mSelectorLosts = new HashMap<String, Set<ATrackController>>();
    /**
     * Shared buffer for getLocationOnScreen results; its values are valid only right after the
     * call that fills them.
     */
    private final int[] mTmpLocation = new int[2];

    /**
     * Subtracted from every screen y before positioning a child, converting getLocationOnScreen
     * values into this layer's coordinates; x is used unchanged.
     */
    private int mStatusBarHeight;
    private SandoContainer mSandoContainer;

    /**
     * Info Record for every Augmented View,contain info:
     * 1. targetView,which wrapped by WeakReference;
     * 2. targetView's associative selector.
     * 3. the SOTask involve the selector and targetView.
     */
    private static class RecordTag {
        public final String selector;
        /**
         * Weak so the record does not keep a detached target alive; a cleared reference counts as
         * a lost target in updateAugmentedViews.
         */
        public final WeakReference<View> weakTargetView;
        public final SandO.SOTask soTask;

        private RecordTag(View targetView, SandO.SOTask soTask) {
            // Taken from the task so the record's selector always equals the key used in
            // mSelectorRecords for the same task.
            this.selector = soTask.selector;
            this.weakTargetView = new WeakReference<View>(targetView);
            this.soTask = soTask;
        }
    }

    private static class KeepAliveTag {
        /**
         * Only the presence of this tag on a view matters:
         * notifyH5TrackerPositionUpdatedIfKeepAlive fires position events just for tagged views,
         * sending this groupId.
         */
        public final String groupId;
        private KeepAliveTag(String groupId) {
            this.groupId = groupId;
        }
    }

    public AugmentedLayer(Context context) {
        super(context);
        // Every constructor ends here, so the status bar height is known before any view is
        // positioned.
        initialize(context);
    }

    public AugmentedLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public AugmentedLayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * remove the layer view of poplayer from target view and put back into popLayerFrame,out of pop Layer root activity's content
     */
    public void unaugmentTargetViewWithPopLayer() {
        // Throws if the container or its pop layer view is absent.
        final View poplayer = mSandoContainer.getPopLayerContainer().getPopLayerView();

        // detach mPopLayerView from Augmented Layer.
        ViewGroup sPopLayer = ((ViewGroup) poplayer.getParent());
        // The view may already be detached; it must leave its old parent before frame.addView,
        // which rejects a child that still has a parent.
        if (sPopLayer != null) {
            sPopLayer.removeView(poplayer);
        }

        // attach mPopLayerView to popLayerFrame out of root activity's content.
        final ViewGroup frame = (ViewGroup) mSandoContainer.getPopLayerContainer().findViewById(
                R.id.poplayer_view_frame);

        // Hidden while re-parented and shown only in the posted runnable, after the frame has had
        // a layout pass.
        poplayer.setVisibility(View.INVISIBLE);
        frame.addView(poplayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Posted so frame.getWidth/getHeight are measured; setX/setY and setRight/setBottom
        // override position and size left over from augmented placement, stretching the view over
        // the frame.
        frame.post(new Runnable() {
            @Override
            public void run() {
                poplayer.setX(0);
                poplayer.setY(0);
                poplayer.setRight(frame.getWidth());
                poplayer.setBottom(frame.getHeight());
                poplayer.setVisibility(VISIBLE);
            }
        });

        // unbind augmented view and selector as it will not in augmented layer anymore.
        RecordTag sRecord = (RecordTag) poplayer.getTag(R.id.poplayer_augmentedview_record_tag_id);
        // Clearing the record stops a later augmentTargetViewByPopLayer from unbinding it again.
        // Dropping the controller from the selector's set means a later unaugment of that selector
        // no longer removes or destroys the pop layer view. The controller tag itself stays on the
        // view.
        if (null != sRecord) {
            poplayer.setTag(R.id.poplayer_augmentedview_record_tag_id, null);
            Set<ATrackController> sViews = mSelectorRecords.get(sRecord.selector);
            if (null != sViews) {
                PopLayerTrackController sPopLayerTrackController = (PopLayerTrackController) poplayer
                        .getTag(R.id.poplayer_augmentedview_trackcontroller_tag_id);
                if (null != sPopLayerTrackController) {
                    sViews.remove(sPopLayerTrackController);
                }
            }
        }
    }

    /**
     * Add (not wrap) normal view to augmented layer.<br>
     * Add a new view which wraps the selector's matched view. This new view will be directly attach to the Augmented Layer.
     */
    public void augmentTargetViewByNormalView(final ATrackController trackController, View targetView, SandO.SOTask soTask) {
        View sTrackView = trackController.getView();
        // Without a view nothing is added and the controller is not recorded under the selector.
        if (null == sTrackView) {
            PopLayerLog.Logi("AugmentedLayer.augmentTargetViewByNormalView:getview is empty;");
            return;
        }

        // Wrapper sTrackView and report add event.
        sTrackView = wrapper(sTrackView, trackController.getModelThreshold());

        // Set View container to ATrackController.
        trackController.setViewContainer(sTrackView);

        // Set Target View Id to ATrackController.
        trackController.setTargetViewId(targetView.getId());

        // Associate wrapper view and selector.
        sTrackView.setTag(R.id.poplayer_augmentedview_record_tag_id, new RecordTag(targetView, soTask));

        // Add keepAliveTag in wrapper if it is keepAlive.
        if (trackController.isKeepAlive()) {
            // Only keep-alive controllers get this tag, so only they produce position events for
            // H5.
            sTrackView.setTag(R.id.poplayer_augmentedview_keepalive_tag_id, new KeepAliveTag(trackController.getGroupId()));
        }

        // Attach wrapper view to augmented layer.
        targetView.getLocationOnScreen(mTmpLocation);
        // Size copied from the target; position from its screen location, e.g. target at screen
        // (40, 300) with a 60 px status bar is placed at (40, 240).
        addView(sTrackView, new AbsoluteLayout.LayoutParams(targetView.getWidth(), targetView.getHeight(),
                mTmpLocation[0], mTmpLocation[1] - mStatusBarHeight));

        // A failing onViewAdded is logged only; the wrapper stays attached and the controller is
        // still recorded below.
        try{
            // Call trackController.onViewAdded(ctx)
            trackController.onViewAdded(sTrackView.getContext());
        } catch (Throwable sThrowable){
            PopLayerLog.dealException("AugmentedLayer,augmentTargetViewByNormalView.trackController.onViewAdded error", sThrowable);
        }


        // Record the new wrapper view by its selector.
        Set<ATrackController> sViews = mSelectorRecords.get(soTask.selector);
        // Set created lazily on the first controller for a selector.
        if (null == sViews) {
            sViews = new LinkedHashSet<ATrackController>();
            mSelectorRecords.put(soTask.selector, sViews);
        }
        sViews.add(trackController);
    }

    /**
     * add poplayer view to augmented layer
     */
    public void augmentTargetViewByPopLayer(final View popLayer, String groupId, View targetView, SandO.SOTask soTask) {
        // Unbind previous augmented view (as popLayer) and selector relation.
        RecordTag sPreRecord = (RecordTag) popLayer.getTag(R.id.poplayer_augmentedview_record_tag_id);
        // If this pop layer was augmented before, its old controller leaves the old selector's set
        // so unaugmenting that selector cannot remove the view from its new place.
        if (null != sPreRecord) {
            Set<ATrackController> sViews = mSelectorRecords.get(sPreRecord.selector);
            if (null != sViews) {
                sViews.remove(popLayer.getTag(R.id.poplayer_augmentedview_trackcontroller_tag_id));
            }
        }

        // Associate augmented view and selector.
        popLayer.setTag(R.id.poplayer_augmentedview_record_tag_id, new RecordTag(targetView, soTask));

        // Attach augmented view to augmented layer.
        targetView.getLocationOnScreen(mTmpLocation);
        popLayer.setVisibility(View.INVISIBLE);


        // The task's operation JSON may override size and shift position; e.g. target at screen
        // (40, 300), status bar 60, offsetX 10, offsetY -20 places the view at (50, 220).
        int width = soTask.operation.optInt("width", targetView.getWidth());
        int height = soTask.operation.optInt("height", targetView.getHeight());
        int offsetX = soTask.operation.optInt("offsetX", 0);
        int offsetY = soTask.operation.optInt("offsetY", 0);

        addView(popLayer, new AbsoluteLayout.LayoutParams(width, height, mTmpLocation[0] + offsetX,
                mTmpLocation[1] - mStatusBarHeight + offsetY));
        // Visibility is restored after a post, so the view appears only once laid out at its new
        // position.
        this.post(new Runnable() {
            @Override
            public void run() {
                popLayer.setVisibility(View.VISIBLE);
            }
        });

        // Same lazy creation as for normal views, so the pop layer shares the per-selector
        // bookkeeping.
        Set<ATrackController> sViews = mSelectorRecords.get(soTask.selector);
        if (null == sViews) {
            sViews = new LinkedHashSet<ATrackController>();
            mSelectorRecords.put(soTask.selector, sViews);
        }

        // A fresh controller is made each call and stored as a view tag, which is how both
        // unaugment paths find and remove it from the selector's set.
        PopLayerTrackController sPopLayerTrackController = new PopLayerTrackController();
        sPopLayerTrackController.setViewContainer(popLayer);

        //Set tag.
        popLayer.setTag(R.id.poplayer_augmentedview_trackcontroller_tag_id, sPopLayerTrackController);
        sViews.add(sPopLayerTrackController);
    }

    /**
     * Removes the selector's whole entry and its selector cache, then for each controller removes
     * its container and reports onViewRemoved. In explicit mode (isTrackeeLost false) it destroys
     * the view. In lost mode it restarts the task, notifies H5 and files the controller in
     * mSelectorLosts instead.
     */
    private void internalUnaugmentTargetView(String selector, boolean isTrackeeLost) {
        // remove the wrapper views from augmented layer.
        // remove the cached target view of this selector

        Set<ATrackController> sTrackControllersToRemove = mSelectorRecords.remove(selector);
        // The cache is cleared even if no controller was recorded for the selector.
        mSandoContainer.getPopLayerContainer().sando.getSelector().removeCache(selector);

        if (null != sTrackControllersToRemove) {
            PopLayerLog.Logi("AugmentedLayer.internalUnaugmentTargetView.OfSelector{%s}.withView{%s}", sTrackControllersToRemove, sTrackControllersToRemove.size());
            for (ATrackController sTcToRemove : sTrackControllersToRemove) {
                // Remove the view container from augmented layer.
                removeView(sTcToRemove.getViewContainer());

                // Report remove event.
                try {
                    // A null getView makes this throw; it is caught and logged, and the loop
                    // continues.
                    sTcToRemove.onViewRemoved(sTcToRemove.getView().getContext());
                } catch (Throwable sThrowable){
                    PopLayerLog.dealException("AugmentedLayer.internalUnaugmentTargetView.tcToRemove.onViewRemoved() error", sThrowable);
                }

                // Explicit removal ends here for the controller, so it never appears in
                // mSelectorLosts.
                if (!isTrackeeLost){
                    try {
                        // Destroy the trackController's view.
                        sTcToRemove.destroyView();
                    } catch (Throwable sThrowable){
                        PopLayerLog.dealException("AugmentedLayer.internalUnaugmentTargetView.tcToRemove.destroyView() error", sThrowable);
                    }

                    PopLayerLog.Logi("AugmentedLayer.internalUnaugmentTargetView.{%s} destroy;", sTcToRemove.toString());
                    continue;
                }

                // Find the recordTag first
                RecordTag sRecordTag = (RecordTag) sTcToRemove.getViewContainer().getTag(R.id.poplayer_augmentedview_record_tag_id);

                // Restart SOTask and notify h5
                restartSOTaskAndNotifyH5TrackeeLost(sRecordTag.soTask);

                // Lost controllers stay filed under the same selector so a re-found target for
                // that selector can reclaim one.
                Set<ATrackController> sLostTCSet = mSelectorLosts.get(selector);
                if (null == sLostTCSet) {
                    sLostTCSet = new LinkedHashSet<ATrackController>();
                    mSelectorLosts.put(selector, sLostTCSet);
                }
                sLostTCSet.add(sTcToRemove);
            }
        }
    }

    public void unaugmentTargetViewWithNormalView(String selector){
        // Explicit removal path: every controller for the selector is removed and destroyed, none
        // kept as lost.
        internalUnaugmentTargetView(selector, false);
    }

    /**
     * Remove (not wrap) normal view from augmented layer.
     */
    @Override
    public void removeView(View view) {
        // The pop layer view is removed as is. Any other child first has PenetrateFrame content
        // destroyed and its layout transition cleared.
        if (R.id.poplayer_view == view.getId()){
            super.removeView(view) ;
        } else {
            // Clean child recursive for penetrate frame
            if (view instanceof PenetrateFrame) {
                ((PenetrateFrame) view).destroy();
            }

            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setLayoutTransition(null);
            }

            super.removeView(view);
        }
    }

    void setSandoContainer(SandoContainer sandoContainer) {
        // Package-private; the container supplies the pop layer, web view, SandO instance and
        // mirror layer used throughout.
        this.mSandoContainer = sandoContainer;
    }

    private void initialize(Context context) {
        // Read once; a later change in status bar height is not picked up.
        mStatusBarHeight = Utils.getStatusBarHeight(getResources());
    }

    /**
     * Intercepts the touch event only when it hits a mirror view of the mirror layer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Transmit touch event to the mirror layer.
        return mSandoContainer.getMirrorLayer().hitMirrorView(ev.getX(), ev.getY());
    }

    /**
     * Wraps the view at WRAP_CONTENT; the threshold maps to an alpha by truncation, e.g. 0.5 gives
     * 127 and 1.0 gives 255.
     */
    private View wrapper(View trackView, double modelThreshold) {
        PenetrateFrame sFrame = new PenetrateFrame(trackView.getContext());
        sFrame.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        sFrame.setPenetrateAlpha((int) (modelThreshold * 255));
        sFrame.addView(trackView);
        return sFrame;
    }

    /**
     * Sends screen coordinates, not status-bar-adjusted ones; updateAugmentedViews passes -1, -1
     * when the target is lost.
     */
    private void notifyH5TrackerPositionUpdatedIfKeepAlive(View augmentedView, int x, int y) {

        KeepAliveTag sKeepAliveTag = (KeepAliveTag) augmentedView
                .getTag(R.id.poplayer_augmentedview_keepalive_tag_id);

        if(null != sKeepAliveTag) {

            IWVWebView webView = mSandoContainer.getPopLayerContainer().getWebView();
            // If JSON building fails, the event is still fired with an empty string.
            String sParamsString = "";
            try {
                sParamsString = new JSONObject()
                        .put("groupId", sKeepAliveTag.groupId)
                        .put("x", x)
                        .put("y", y).toString();
            } catch (JSONException sJsonException) {
                PopLayerLog.dealException("AugmentedLayer.notifyH5TrackerPositionUpdatedIfKeepAlive.error", sJsonException);
            }
            webView.fireEvent("PopLayer.Tracker.PositionUpdated", sParamsString);
        }
    }

    private void restartSOTaskAndNotifyH5TrackeeLost(SandO.SOTask soTask) {

        SandO sSandO = mSandoContainer.getPopLayerContainer().sando;

        //Hack: force callback trackee lost
        sSandO.getSelector().removeCache(soTask.selector);

        // Captured before scheduling and sent to H5 so the page can tie the event to this task.
        String newSOTaskHandle = soTask.taskHandle;
        // Set before scheduling so the rescheduled task keeps selecting until the target
        // reappears.
        soTask.continuousSelect = true;

        sSandO.scheduleSOTask(soTask, false);

        // callback missTrackee
        IWVWebView webView = mSandoContainer.getPopLayerContainer().getWebView();
        String missTrackeeParamsString = "";
        try {
            missTrackeeParamsString = new JSONObject().put("taskHandle", newSOTaskHandle)
                    .put("info", "Trackee.Lost").put("remainTrackeeSize", 0).toString();
        } catch (JSONException sJsonException) {
            PopLayerLog.dealException("AugmentedLayer.restartSOTaskAndNotifyH5TrackeeLost.error", sJsonException);
        }
        // remainTrackeeSize is always reported as 0.
        webView.fireEvent("PopLayer.SOTask.SilentAutoStart", missTrackeeParamsString);
    }

    /**
     * when feed flow or recyclerview scrolled,the targetview location changed, and the snapshot of target view will not re-draw, so the real target view and snapshot will mismatch.<br/>
     * This method will update the position for all augmented views
     */
    public void updateAugmentedViews() {
        // Children are only read in this loop; unaugmenting removes children, so it is deferred
        // until after the loop to keep getChildAt indices valid.
        int childCount = getChildCount();

        // collect lost selector.
        List<String> selectorsLostTarget = null;

        for (int i = 0; i < childCount; i++) {
            View augmentedView = getChildAt(i);

            // Every child must carry a RecordTag; the loop dereferences it without a check.
            RecordTag sRecord = (RecordTag) augmentedView.getTag(R.id.poplayer_augmentedview_record_tag_id);
            View targetView = Utils.getObjectFromWeak(sRecord.weakTargetView);
            // Lost when the weak reference is cleared, the target is not VISIBLE, or no ancestor
            // has the android.R.id.content id.
            boolean isTargetViewLost = !(null != targetView && targetView.getVisibility() == View.VISIBLE && isInActivityContentView(targetView));
            if (isTargetViewLost) {
                if (null == selectorsLostTarget) {
                    selectorsLostTarget = new ArrayList<String>();
                }
                // A selector can be added once per lost child; the second unaugment for it finds
                // no entry and only clears the cache again.
                selectorsLostTarget.add(sRecord.selector);

                // Notify H5 if need to keepAlive
                notifyH5TrackerPositionUpdatedIfKeepAlive(augmentedView,-1, -1);

                continue;
            }

            // dynamic adjust position.
            targetView.getLocationOnScreen(mTmpLocation);
            int oldX = (int) (augmentedView.getX());
            int oldY = (int) (augmentedView.getY());

            // Compares the child's current position and size with the target's on-screen location
            // and size.
            boolean sNeedUpdate = isNeedUpdateLayoutParams(oldX, oldY, augmentedView.getWidth(), augmentedView.getHeight(),
                    mTmpLocation[0], mTmpLocation[1], targetView.getWidth(), targetView.getHeight());

            if (sNeedUpdate) {
                // Only position moves; the child keeps its old width and height even if the
                // target's size changed.
                augmentedView.setX(mTmpLocation[0]);
                augmentedView.setY(mTmpLocation[1] - mStatusBarHeight);
                augmentedView.setRight(augmentedView.getLeft() + augmentedView.getWidth());
                augmentedView.setBottom(augmentedView.getTop() + augmentedView.getHeight());

                // Notify H5 if need to keepAlive
                notifyH5TrackerPositionUpdatedIfKeepAlive(augmentedView, mTmpLocation[0], mTmpLocation[1]);
            }
        }

        // The lost selectors are processed here, after the loop, so each selector's controllers
        // move to mSelectorLosts and its task restarts.
        if (null != selectorsLostTarget) {
            for (String sSelectorLost : selectorsLostTarget) {
                internalUnaugmentTargetView(sSelectorLost,true);
            }
        }
    }

    /**
     * Checks ancestors only, not the target itself; returns false when the walk reaches a non-View
     * parent, as for a detached view or the root.
     */
    private boolean isInActivityContentView(View targetView) {
        View sInspectView = targetView;
        for (; ; ) {
            ViewParent sParent = sInspectView.getParent();
            if (!(sParent instanceof View)) {
                return false;
            }
            sInspectView = (View) sParent;
            if (android.R.id.content == sInspectView.getId()) {
                return true;
            }
        }
    }

    private boolean isNeedUpdateLayoutParams(int oldX, int oldY, int oldWidth, int oldHeight,
                                             int newX, int newY, int newWidth, int newHeight) {
        return oldX != newX || oldY != newY || oldWidth != newWidth || oldHeight != newHeight;
    }

    /**
     * use to send message to h5<br>
     *
     * @param groupId   groupId<br>
     * @param eventName eventName
     * @param params    message content
     */
    public void sendMessageToH5(String groupId, String eventName, String params) {
        // Any failure, including a missing container or web view, is logged rather than thrown.
        try {
            PopLayerLog.Logi("AugmentedLayer.sendMessageToH5:{groupId:%s-eventName:%s-params:%s}", groupId, eventName, params);
            JSONObject sParamsJson = new JSONObject();
            sParamsJson.put("groupId", groupId);
            sParamsJson.put("eventName", eventName);
            sParamsJson.put("params", params);
            mSandoContainer.getPopLayerContainer().getWebView().fireEvent("PopLayer.TrackingView.Event", sParamsJson.toString());
        } catch (Throwable sThrowable) {
            PopLayerLog.dealException("AugmentedLayer.sendMessage.error.", sThrowable);
        }
    }

    /**
     * use to send message to trackController
     */
    public void sendMessageToTracker(String groupId, String operationName, String params) {
        try {
            PopLayerLog.Logi("AugmentedLayer.sendMessageToTracker:{groupId:%s-operationName:%s-params:%s}", groupId, operationName, params);

            // Both values are required; an empty groupId could never match, and an empty operation
            // has nothing to deliver.
            if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(operationName)) {
                PopLayerLog.Logi("AugmentedLayer.sendMessageToH5:groupId or operationName is empty.");
                return;
            }

            // Only controllers in mSelectorRecords are reached; lost controllers get no events.
            // One controller failing is logged without a stack trace, and the loop goes on to the
            // rest.
            for (Set<ATrackController> value : mSelectorRecords.values()) {
                for (ATrackController trackController : value) {
                    if (groupId.equals(trackController.getGroupId())) {
                        try {
                            trackController.onReceiveEvent(getContext(),operationName, params);
                        } catch (Throwable sThrowable) {
                            PopLayerLog.Logi("AugmentedLayer.sendMessage.error.ATrackController{%s}", trackController.toString());
                        }
                    }
                }
            }
        } catch (Throwable sThrowable) {
            PopLayerLog.dealException("AugmentedLayer.sendMessage.error.", sThrowable);
        }
    }


    /**
     * find trackController by selector and targetView id.
     */
    public ATrackController findLostTCWithSameSelector(String selector, int trackeeId) {
        // Returns the first lost controller, in insertion order, whose saved target id matches,
        // and removes it so it cannot be handed out twice. Returns null if there is no set, an
        // empty set or no match; only a non-empty set without a match is logged.
        Set<ATrackController> sLostTCSet = mSelectorLosts.get(selector);
        if (null != sLostTCSet && sLostTCSet.size() != 0) {
            for (ATrackController sTC : sLostTCSet) {
                if (sTC.getTargetViewId() == trackeeId) {
                    PopLayerLog.Logi("AugmentedLayer.findLostTCWithSameSelector.find lostView.ATrackController{%s},viewId{%s}", sTC.toString(), trackeeId);
                    // Removing during iteration is harmless here because the method returns
                    // immediately afterwards.
                    sLostTCSet.remove(sTC);
                    return sTC;
                }
            }
            PopLayerLog.Logi("AugmentedLayer.findLostTCWithSameSelector fail");
        }
        return null;
    }

    /**
     * destroy the augmented layer.
     */
    public void destroy(){
        // removeAllViews does not go through the removeView override, so PenetrateFrame.destroy is
        // not called here.
        removeAllViews();


        try {
            PopLayerLog.Logi("AugmentedLayer.destroy.notify all tc:destroyView.");
            // Destroy trackController.
            for (Set<ATrackController> tcSet : mSelectorRecords.values()) {
                for (ATrackController tc : tcSet) {
                    try {
                        tc.destroyView();
                    } catch (Throwable sThrowable){
                        PopLayerLog.dealException("AugmentedLayer.destroy fail.",sThrowable);
                    }
                }
            }

            for (Set<ATrackController> tcSet : mSelectorLosts.values()) {
                for (ATrackController tc : tcSet) {
                    try {
                        tc.destroyView();
                    } catch (Throwable sThrowable){
                        PopLayerLog.dealException("AugmentedLayer.destroy fail.",sThrowable);
                    }
                }
            }

        }catch (Throwable p){
            PopLayerLog.dealException("AugmentedLayer.destroy fail.",p);
        }
    }
}
