/*
 * Reacts to pop layers being shown and dismissed. On each event it logs a show or hide tracking
 * event, hides or restores the tab bar of a hosting TabActivity, and reports the layer's URI to
 * PopLayerService. The display path and onDismissed work as a pair. The tabbarHidden field and the
 * static MAIN_ACT_POPLAYER_SHOWING flag are set on display and cleared on dismissal, so the two
 * calls are expected to alternate.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;
import com.alibaba.poplayer.view.PenetrateWebViewContainer;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.poplayer.PopLayerConfigAdapter;
import com.taobao.ju.android.common.poplayer.PopLayerFaceAdapter;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.providers.PopLayerService;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.track.builder.TrackBuilder;

public class JuPopLayer extends PopLayer {
    /**
     * True only after this instance has broadcast "tabbar_hide". It stops repeated displays from
     * sending duplicate hides, and it lets dismissal send "tabbar_show" only when a hide was
     * actually sent.
     */
    private boolean tabbarHidden;



    public JuPopLayer() {
        // Passes the face adapter and the config adapter to the PopLayer base constructor.
        super(new PopLayerFaceAdapter(), new PopLayerConfigAdapter());
    }

    // callback of PopLayer after a pop layer has been displayed
    @Override
    protected void b(Activity fragmentActivity, IConfigItem configItem, PenetrateWebViewContainer penetrateWebViewContainer, Event event) {


        // Logged for every display, whether or not a tab bar is touched.
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_POPLAYER).add(ParamType.PARAM_ACTION.getName(), "show"));

        //hide tabbar
        if (!tabbarHidden) {
            // The tab bar is hidden only when the activity sits inside a TabActivity. Otherwise
            // the flag stays false, so dismissal later sends nothing.
            Activity parent = fragmentActivity.getParent();
            if (parent != null) {
                if (parent instanceof TabActivity) {
                    // Sent through LocalBroadcastManager, so only receivers registered in this
                    // process for the "tabbar_hide" action see it.
                    LocalBroadcastManager.getInstance(fragmentActivity).sendBroadcast(new Intent("tabbar_hide"));
                    tabbarHidden = true;
                }
            }
        }

        // Raised only when the config URI exactly equals one of the two main activity class names.
        // A null URI matches neither.
        if (configItem != null && ("com.taobao.ju.android.homepage.HomeActivity".equals(configItem.getUri()) || "com.taobao.ju.android.ui.main.TabMainActivity".equals(configItem.getUri()))) {
            Logger.d("ShowStage", " JuPoplayer onDisplayed");
            IInteractSDKProvider.InteractConfig.MAIN_ACT_POPLAYER_SHOWING = true;
        }
        // Any config item with a non-null URI is reported, including the two main activity URIs
        // above.
        if (configItem != null && configItem.getUri() != null) {
            String uri = configItem.getUri();
            Logger.d("Market", " JuPoplayer onDisplayed uri = " + uri + " || uuid = " + configItem.getUuid());
            PopLayerService.notifyPoplayerDisplay(uri);
        }
    }

    @Override
    public void onDismissed(Activity fragmentActivity, IConfigItem configItem, PenetrateWebViewContainer penetrateWebViewContainer, Event event) {

        // Logged for every dismissal, whether or not the tab bar was hidden.
        JuUserTrack.ext(TrackBuilder.make(UTCtrlParam.EXT_POPLAYER).add(ParamType.PARAM_ACTION.getName(), "hide"));

        //show tabbar
        if (tabbarHidden) {
            Activity parent = fragmentActivity.getParent();
            if (parent != null) {
                // If the parent is not a TabActivity here, tabbarHidden stays true. A later
                // display then skips sending another hide.
                if (parent instanceof TabActivity) {
                    LocalBroadcastManager.getInstance(fragmentActivity).sendBroadcast(new Intent("tabbar_show"));
                    tabbarHidden = false;
                }
            }
        }
        // Mirrors the display check, clearing the flag only for the same two exact URIs.
        if (configItem != null && ("com.taobao.ju.android.homepage.HomeActivity".equals(configItem.getUri()) || "com.taobao.ju.android.ui.main.TabMainActivity".equals(configItem.getUri()))) {
            Logger.d("ShowStage", " JuPoplayer onDismissed");
            IInteractSDKProvider.InteractConfig.MAIN_ACT_POPLAYER_SHOWING = false;
        }
        if (configItem != null && configItem.getUri() != null) {
            String uri = configItem.getUri();
            Logger.d("Market", " JuPoplayer onDismissed uri = " + uri + " || uuid = " + configItem.getUuid());
            PopLayerService.notifyPoplayerDismiss(uri);
        }
    }

    @Override
    public void updateCacheConfigAsync() {
        // Only delegates to the base implementation.
        super.updateCacheConfigAsync();
    }


}
