/*
 * Renders one live interactive message into a component. render parses the response, takes the
 * first entry of the type "3" interactive array, or of the timeline array when that is missing,
 * and picks the portrait or landscape object by the orientation fixed at construction. It then
 * stores tracking params, commits an expose event through ut, swaps in the resolved JS template
 * and calls createComponent. createComponent asks getComponentClass for a class, builds the
 * component and hands it the listener, duration and message id before rendering. mDuration is the
 * one piece of state carried between render calls.
 */
package com.taobao.avplayer.interactive.live;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.core.IDWInteractive;
import com.taobao.avplayer.core.IDWLiveRenderListener;
import com.taobao.avplayer.core.component.DWComponent;
import com.taobao.avplayer.core.component.DWComponentFactory;
import com.taobao.avplayer.core.component.DWComponentManager;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.core.protocol.DWInteractiveObject;
import com.taobao.avplayer.core.protocol.DWInteractiveVideoObject;
import com.taobao.avplayer.core.protocol.DWProtocolParser;
import com.taobao.avplayer.core.protocol.DWTimelineObject;
import com.taobao.avplayer.utils.DWConstant;

import java.util.Map;

/**
 * 直播互动wx
 */
public class DWLiveController implements IDWInteractive {

    private DWInstance mDWInstance;
    private IDWLiveRenderListener mLiveRenderListener;
    /**
     * Length of the entry's time window; it is only overwritten when the new entry has valid
     * times, so otherwise the value from an earlier render (initially 0) is passed on.
     */
    private int mDuration;
    /**
     * Chooses which orientation's interactive object render uses; fixed for the controller's
     * lifetime.
     */
    private boolean mPortrait = true;

    public DWLiveController(DWInstance dwInstance, IDWLiveRenderListener listener, boolean portrait) {
        this.mDWInstance = dwInstance;
        this.mLiveRenderListener = listener;
        this.mPortrait = portrait;
    }

    public void render(String msgId, DWResponse msg) {

        DWInteractiveVideoObject mDWInteractiveVideoObject = DWProtocolParser.parser(msg);

        // The type "3" interactive array is preferred; the timeline array is the fallback.
        JSONArray array = mDWInteractiveVideoObject.getInteractive(type());
        if (array == null) {
            array = mDWInteractiveVideoObject.getTimeline();
        }
        // When neither array exists, the listener gets "msg is null" and nothing is rendered.
        if (array == null) {
            if (mLiveRenderListener != null) {
                mLiveRenderListener.onRenderError("msg is null");
            }
        } else {
            // Only the first entry is rendered; any further entries in the array are ignored.
            JSONObject object = (JSONObject)array.get(0);
            DWTimelineObject timelineObject = new DWTimelineObject(object);
            int start = timelineObject.getStartTime();
            int end = timelineObject.getEndTime();
            // Example: start 1000, end 6000 gives mDuration 5000; start 6000, end 6000 or a
            // negative time leaves mDuration unchanged.
            if (start >= 0 && end >= 0 && end > start) {
                mDuration = end - start;
            }
            DWInteractiveObject interactiveObject;
            if (mPortrait) {
                interactiveObject = timelineObject.getPortraitMode();
            } else {
                interactiveObject = timelineObject.getLandscapeMode();
            }
            // If the chosen orientation has no object, render ends without tracking, without a
            // component and without an error callback.
            if (interactiveObject != null) {
                mDWInstance.saveUtParams(mDWInteractiveVideoObject.getUtParams());
                ut(mDWInteractiveVideoObject,timelineObject);

                String jsTemplate = interactiveObject.getJsTemplate();
                // The object's own template string is passed to the video object, and the value it
                // returns replaces the template before the component is built.
                interactiveObject.setJsTemplate(mDWInteractiveVideoObject.getJsTemplate(jsTemplate));

                createComponent(msgId, interactiveObject);
            }
        }
    }

    /**
     * create component
     *
     * @param msgId             message id
     * @param interactiveObject interactive object
     */
    private void createComponent(String msgId, DWInteractiveObject interactiveObject) {
        if (interactiveObject == null) {
            if (mLiveRenderListener != null) {
                mLiveRenderListener.onRenderError("interactiveObject is null");
            }
        } else {
            DWComponent dwComponent = null;
            // Exceptions from creating or rendering the component are caught and dropped, so the
            // listener gets no error callback for them.
            try {

                dwComponent = DWComponentFactory.newInstance(getComponentClass(interactiveObject),
                    mDWInstance, mDWInstance.getContext(), interactiveObject, mPortrait);
                if (dwComponent != null) {
                    // Listener, duration and message id are set before renderView so the component
                    // already has them when it renders.
                    dwComponent.setIDWLiveRenderListener(mLiveRenderListener);
                    dwComponent.setDuration(mDuration);
                    dwComponent.msgId = msgId;
                    dwComponent.renderView();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * 获取互动类型
     *
     * @return 互动类型
     */
    @Override
    public String type() {
        return "3";
    }

    /**
     * 根据互动类型获取对应的组件类
     * @param interactiveObject 互动对象
     * @return 组件类
     */
    private Class<? extends DWComponent> getComponentClass(DWInteractiveObject interactiveObject) {
        // Exact, case-sensitive match against LIVE_H5; every other type, including null, gets the
        // live Weex component.
        if (DWConstant.LIVE_H5.equals(interactiveObject.getType())) {
            return DWComponentManager.getComponentByType(DWConstant.LIVE_H5);
        } else {
            return DWComponentManager.getComponentByType(DWConstant.LIVE_WEEX);
        }
    }

    /**
     * 直播ut
     * @param videoObject 视频对象
     * @param interactiveObject 时间轴信息
     */
    private void ut(DWInteractiveVideoObject videoObject,DWTimelineObject interactiveObject){
        if (videoObject == null) {
            return;
        }
        // Fields are written into the map returned by getUTParams, and that same map is passed to
        // the commit below.
        if (mDWInstance != null && mDWInstance.getUTParams() != null) {
            Map<String,String> params = mDWInstance.getUTParams();
            params.put("userId", videoObject.getUserId());
            params.put("source", videoObject.getSource());
            params.put("interactId", videoObject.getId());
            params.put("videoId", videoObject.getVideoId());
            params.put("topic", videoObject.getVideoUrl());
            // Records this controller's type, "3", as the media type.
            params.put("mediaType", type());

            if (mDWInstance != null && mDWInstance.getIDWUserTrackAdapter() != null) {

                // The expose event is committed only when a user-track adapter is present; it
                // carries the timeline entry's own params along with the map.
                mDWInstance.getIDWUserTrackAdapter().commit("Page_DWVideo_Button-videoShowInteract",
                        "expose", null, interactiveObject.getUtParams(), params);
            }
        }
    }
}
