/*
 * Builds a DWInstance video player from a JSON description and shows it as an overlay on the
 * activity's decor view, below the status bar. dwCreate parses the JSON, configures a builder,
 * destroys any previous player, and then creates, attaches and starts the new one. The player
 * field is shared with VideoLifecycleListener, which detaches, destroys and clears it when the
 * video closes. getDWPlayStatus reads the player's state from that same field.
 */
package com.taobao.ju.android.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.DWNetworkAdapter;
import com.taobao.avplayer.DefaultUserTrackAdapter;
import com.taobao.avplayer.constants.StatusBarUtils;
import com.taobao.ju.android.common.dwvideo.JuDWEventAdapter;
import com.taobao.ju.android.common.dwvideo.JuDWImageAdapter;
import com.taobao.ju.android.common.dwvideo.JuDWVideoPlayer;
import com.taobao.ju.android.injectproviders.IDWVideoProvider;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.taobao.weex.WXEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@Implementation(injectType = InjectType.STATIC, target = com.taobao.ju.android.bridge.DWVideoHelper.class)
public class DWVideoProvider implements IDWVideoProvider{

    /**
     * Package-private so VideoLifecycleListener can destroy it and set it to null when the video
     * closes.
     */
    DWInstance player;

    private DWInstance.Builder playerBuilder;

    @Override
    public View createView(Context context) {
        return new JuDWVideoPlayer(context);
    }

    @Override
    public void dwCreate(Activity activity, String videoInfo, Object monitorRef) {
        // An empty or null description returns at once, leaving any current player untouched.
        if(TextUtils.isEmpty(videoInfo)) return;
        this.playerBuilder = new DWInstance.Builder(activity);
        JSONObject obj = JSONObject.parseObject(videoInfo);
        this.playerBuilder.setVideoUrl(obj.getString("videoUrl"));
        // 以下为非必填字段
        String interactiveId = obj.getString("interactiveVideoId");
        // Optional numeric fields are parsed with valueOf, so a non-numeric string such as "abc"
        // throws NumberFormatException out of dwCreate before any player is created.
        if(!TextUtils.isEmpty(interactiveId))
            this.playerBuilder.setInteractiveId(Long.valueOf(interactiveId));
        String videoMode = obj.getString("videoMode");
        if(!TextUtils.isEmpty(videoMode))
            this.playerBuilder.setVideoMode(Integer.valueOf(videoMode));
        String width = obj.getString("width");
        if(!TextUtils.isEmpty(width))
            this.playerBuilder.setWidth(Integer.valueOf(width));
        String height = obj.getString("height");
        if(!TextUtils.isEmpty(height))
            this.playerBuilder.setHeight(Integer.valueOf(height));
        String userId = obj.getString("userId");
        if(!TextUtils.isEmpty(userId))
            this.playerBuilder.setUserId(Long.valueOf(userId));
        this.playerBuilder.setFrom(obj.getString("from"));
        JSONObject jsonObject = obj.getJSONObject("utParams");
        // Copies each utParams key with its getString value into a flat string map, and an absent
        // or empty utParams leaves the UT params unset.
        if(null != jsonObject){
            Set<String> keys = jsonObject.keySet();
            if(keys != null && keys.size() > 0){
                Iterator<String> iterator = keys.iterator();
                HashMap<String,String> map = new HashMap<String,String>();
                while(iterator.hasNext()){
                    String value = iterator.next();
                    map.put(value,jsonObject.getString(value));
                }
                this.playerBuilder.setUTParams(map);
            }
        }
        this.playerBuilder.setIDWNetworkAdapter(new DWNetworkAdapter());
        this.playerBuilder.setDWImageAdapter(new JuDWImageAdapter());
        this.playerBuilder.setIDWUserTrackAdapter(new DefaultUserTrackAdapter());
        this.playerBuilder.setDWEventAdapter(new JuDWEventAdapter());
        // The old player's view is detached and the player destroyed before the replacement is
        // created, so repeated calls leave only one video view on the decor view.
        if (player != null) {
            View oldView = player.getView();
            if (oldView != null && oldView.getParent() instanceof ViewGroup) {
                ((ViewGroup) oldView.getParent()).removeView(oldView);
            }
            player.destroy();
        }
        player = this.playerBuilder.create();
        DWInstance.sIsSupportWeex = WXEnvironment.isSupport();

        // The listener holds this provider so that closing the video can remove the view and clear
        // the player field.
        this.player.registerLifecycleListener(new VideoLifecycleListener(this));
        if(activity instanceof Activity){
            ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
            if(player.getView() != null){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) player.getView().getLayoutParams();
                if(layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                                                FrameLayout.LayoutParams.WRAP_CONTENT);
                    player.getView().setLayoutParams(layoutParams);
                }
                // Pushes the video below the status bar, and changing the params object in place
                // is enough because addView below reads it.
                layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(player.getContext());
            }

            rootView.addView(player.getView());
            player.start();
        }
    }

    /**
     * Teardown happens in VideoLifecycleListener.onVideoClose rather than here.
     */
    @Override
    public void dwClose() {
    }

    @Override
    public int getDWPlayStatus() {
        // Returns 0 when no player exists, either because dwCreate never ran or because
        // onVideoClose cleared it.
        return player==null?0:player.getVideoPlayingState();
    }
}
