/*
 * Applies the operations that SandO.Task.run dispatches to the mirror and augmented layers of a
 * SandoContainer: mirroring views, tracking views with controllers, tracking the pop-layer frame,
 * and reporting a view's screen bounds. For tracking, each selected view either reuses a lost
 * controller or gets a new one from TrackControllerFactory. A new controller builds its view
 * asynchronously and is attached to the augmented layer by a Runnable posted from its create
 * listener. refreshLayers is driven by SandO's pre-draw listener to resync both layers.
 */
package com.alibaba.poplayer.sando;

import android.view.View;

import com.alibaba.poplayer.utils.Log2;
import com.alibaba.poplayer.view.AugmentedLayer;
import com.alibaba.poplayer.view.MirrorLayer;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries out the select-and-operate operations on the mirror and augmented layers.
 */
final class Operator {
    /**
     * Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y. It holds
     * only the most recent measurement.
     */
    private final int[] location = new int[2];

    /**
     * Runs on every pre-draw pass after SandO has flushed its pending tasks. The mirror layer is
     * updated before the augmented layer.
     */
    void refreshLayers(MirrorLayer mirrorLayer, AugmentedLayer augmentedLayer) {
        mirrorLayer.updateMirrorViewsIfNeed();
        augmentedLayer.updateAugmentedViews();
    }

    /**
     * mirrorViews must be non-null because its length is logged. touchEnable comes from the
     * operation's "realTime" flag.
     */
    void mirror(View[] mirrorViews, MirrorLayer commonLayer, boolean touchEnable) {
        Log2.Logi("Oper.operMirror.mirrorViews{%s}", mirrorViews.length);
        commonLayer.addMirrorViewIfNotExist(touchEnable, mirrorViews);
    }

    void unmirror(View[] mirrorViews, MirrorLayer commonLayer) {
        Log2.Logi("Operator.operUnmirror.mirrorViews{%s}", mirrorViews == null ? 0 : mirrorViews.length);
    }

    void track(SandO.Task task, PenetrateWebViewContainer container, View[] trackViews, AugmentedLayer augmentedLayer, String groupId, JSONObject params) {
        // Defaults when keys are absent: threshold 0, keepAlive false, and a null type passed to
        // the factory.
        double modalThreshold = params.optDouble("modalThreshold", 0d);
        boolean keepAlive = params.optBoolean("keepAlive", false);
        String type = params.optString("type", null);
        Log2.Logi("Oper.operTrack:trackViews{%s},modelThreshold{%s},keepAlive{%s},type{%s}", trackViews.length, modalThreshold, keepAlive, type);
        for (final View view : trackViews) {
            // A lost controller with the same selector and view id is reattached instead of
            // creating a new one. The loop then moves on to the next view in trackViews.
            ATrackController existingTC = augmentedLayer.findLostTCWithSameSelector(task.selector, view.getId());
            // Reused controllers skip the factory and the asynchronous create path, and attach
            // right away.
            if (existingTC != null) {
                augmentedLayer.augmentTargetViewByNormalView(existingTC, view, task);
                Log2.Logi("Oper.operTrack:augmentTargetViewByNormalView by find trackController{%s}", existingTC.toString());
                continue;
            }

            // The factory may return null for an unknown type; that view is then skipped with no
            // report.
            ATrackController trackController = TrackControllerFactory.instance().createView(type);
            if (trackController != null) {
                trackController.setGroupId(groupId);
                trackController.setModelThreshold(modalThreshold);
                trackController.setKeepAlive(keepAlive);
                trackController.registerCreateViewListener(new ATrackController.CreateViewListener() {
                    @Override
                    public void onViewCreated(final ATrackController createdController) {
                        // The attach is posted to the augmented layer rather than done inside the
                        // callback, so it runs later on that view's message queue.
                        if (createdController.isViewCreated()) {
                            augmentedLayer.post(new Runnable() {
                                @Override
                                public void run() {
                                    augmentedLayer.augmentTargetViewByNormalView(createdController, view, task);
                                }
                            });
                        } else {
                            Log2.Logi("Oper.operTrack.onViewCreated: fail. view is not created." +
                                    "you should call 'onViewCreated(View view)' after create.");
                        }
                        // The listener unregisters itself after its first callback, so each
                        // controller triggers at most one attach.
                        createdController.registerCreateViewListener(null);
                    }

                    @Override
                    public void onException(ATrackController controller, String errMessage) {
                        Log2.Logi("Oper.operTrack.onViewCreated fail.errMessage{%s}.", errMessage);
                        controller.registerCreateViewListener(null);
                    }
                });
                // The controller is sized from the selected view's current width and height;
                // completion or failure arrives through the listener above.
                trackController.createView(container.getContext(), params, view.getWidth(), view.getHeight());
            }
        }
    }

    void untrackPopLayer(AugmentedLayer augmentedLayer) {
        augmentedLayer.unaugmentTargetViewWithPopLayer();
    }

    void untrack(String selector, AugmentedLayer augmentedLayer) {
        Log2.Logi("Operator.operUntrack.untrackViews{%s}", selector);
        augmentedLayer.unaugmentTargetViewWithNormalView(selector);
    }

    void trackPopLayer(View popview, View[] trackViews, String groupId, AugmentedLayer augmentedLayer, PenetrateWebViewContainer penetrateWebViewContainer, SandO.Task task) {
        // Only the first selected view is used; an empty array leaves the layer untouched.
        if (trackViews.length != 0) {
            View targetView = trackViews[0];
            augmentedLayer.augmentTargetViewByPopLayer(popview, groupId, targetView, task);
        }
    }

    /**
     * infoViews must be non-empty. For a view at screen (10, 200) sized 300x50, the reported info
     * is {"x":10,"y":200,"width":300,"height":50}.
     */
    void info(String evtType, View[] infoViews, SandO.Task task) {
        View view = infoViews[0];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int width = view.getWidth();
        int height = view.getHeight();

        try {
            task.reportResult(evtType, true, new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
