/*
 * Turns one interactive-video response into a single overlay component for live playback. render
 * parses the response and takes the first entry of the array for this controller's type, or of the
 * timeline array when that is absent. It picks the portrait or landscape layout, using the
 * orientation fixed at construction, records tracking parameters and an exposure event, then
 * passes the layout to renderComponent. renderComponent builds an H5 or Weex component through
 * ComponentFactory and gives it the listener, duration and message id before calling renderView.
 */
package com.taobao.avplayer.interactive.live;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.constants.PageTypes;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.component.ComponentFactory;
import com.taobao.avplayer.core.component.ComponentRegistry;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.core.protocol.InteractiveProtocolParser;

import java.util.Map;

public class LiveController implements IDWInteractive {
    private DWInstance instance;
    private boolean portrait = true;
    private IDWLiveRenderListener renderListener;
    /**
     * Length of the interactive window, endTime minus startTime. A response without a valid window
     * leaves it unchanged, so it can carry over from an earlier render; it starts at 0.
     */
    private int duration;

    public LiveController(DWInstance dwInstance, IDWLiveRenderListener renderListener, boolean portrait) {
        this.instance = dwInstance;
        this.renderListener = renderListener;
        this.portrait = portrait;
    }

    public void render(String msgId, DWResponse response) {
        DWInteractiveVideoObject videoObject = InteractiveProtocolParser.parser(response);
        JSONArray interactive = videoObject.getInteractive(type());
        // The error callback fires only when both the typed array and the timeline array are null.
        if (interactive == null) {
            interactive = videoObject.getTimeline();
        }
        if (interactive == null) {
            if (this.renderListener != null) {
                this.renderListener.onRenderError("msg is null");
            }
            return;
        }
        // Only the first entry is used, and any further entries are ignored.
        DWTimelineObject timelineObject = new DWTimelineObject((JSONObject) interactive.get(0));
        int startTime = timelineObject.getStartTime();
        int endTime = timelineObject.getEndTime();
        // Example: start 10 and end 25 give duration 15, while start 20 and end 20, or any
        // negative bound, keep the previous value.
        if (startTime >= 0 && endTime >= 0 && endTime > startTime) {
            this.duration = endTime - startTime;
        }
        DWInteractiveObject portraitMode = this.portrait ? timelineObject.getPortraitMode() : timelineObject.getLandscapeMode();
        // When the chosen orientation has no layout, render returns without rendering and without
        // calling the error callback.
        if (portraitMode != null) {
            this.instance.saveUtParams(videoObject.getUtParams());
            trackExpose(videoObject, timelineObject);
            portraitMode.setJsTemplate(videoObject.getJsTemplate(portraitMode.getJsTemplate()));
            renderComponent(msgId, portraitMode);
        }
    }

    private void renderComponent(String msgId, DWInteractiveObject dWInteractiveObject) {
        if (dWInteractiveObject == null) {
            if (this.renderListener != null) {
                this.renderListener.onRenderError("interactiveObject is null");
            }
            return;
        }
        try {
            DWComponent dWComponent = ComponentFactory.newInstance(getComponentClass(dWInteractiveObject), this.instance, this.instance.getContext(), dWInteractiveObject, this.portrait);
            if (dWComponent != null) {
                dWComponent.setIDWLiveRenderListener(this.renderListener);
                // Duration and msgId are set before renderView so the component has them while it
                // renders. An exception from construction or rendering ends the call without
                // reaching the listener.
                dWComponent.setDuration(this.duration);
                dWComponent.msgId = msgId;
                dWComponent.renderView();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public String type() {
        return "3";
    }

    private Class<? extends DWComponent> getComponentClass(DWInteractiveObject dwInteractiveObject) {
        // Only an exact LIVE_H5 match gets the H5 class, and every other type, null included,
        // falls back to LIVE_WEEX.
        if (PageTypes.LIVE_H5.equals(dwInteractiveObject.getType())) {
            return ComponentRegistry.getComponentByType(PageTypes.LIVE_H5);
        }
        return ComponentRegistry.getComponentByType(PageTypes.LIVE_WEEX);
    }

    private void trackExpose(DWInteractiveVideoObject videoObject, DWTimelineObject timelineObject) {
        if (videoObject != null && this.instance != null && this.instance.getUTParams() != null) {
            // Puts the video's identifiers into the map returned by getUTParams and sends it, with
            // the timeline entry's parameters, as one expose event. Nothing is sent when that map
            // or the tracking adapter is null.
            Map<String, String> uTParams = this.instance.getUTParams();
            uTParams.put("userId", videoObject.getUserId());
            uTParams.put("source", videoObject.getSource());
            uTParams.put("interactId", videoObject.getId());
            uTParams.put("videoId", videoObject.getVideoId());
            uTParams.put("topic", videoObject.getVideoUrl());
            uTParams.put("mediaType", type());
            if (this.instance != null && this.instance.getIDWUserTrackAdapter() != null) {
                this.instance.getIDWUserTrackAdapter().commit("Page_DWVideo_Button-videoShowInteract", "expose", null, timelineObject.getUtParams(), uTParams);
            }
        }
    }
}
