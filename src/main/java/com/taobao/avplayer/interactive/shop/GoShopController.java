/*
 * Creates and manages an enter-shop button in the player's top controller bar. Construction builds
 * the button at once, hidden, places it beside the close view and commits an exposure event. After
 * that, showGoShopView and hideGoShopView only toggle its visibility. GoShopClickListener reads
 * the URL at tap time, so setEnterShopUrl may be called after construction.
 */
package com.taobao.avplayer.interactive.shop;

import android.support.annotation.MainThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.avplayer.DWInstance;
import com.taobao.avplayer.IDWUserTrackAdapter;
import com.taobao.avplayer.constants.StatusBarUtils;
import com.taobao.avplayer.util.DensityUtils;
import com.taobao.ju.android.R;

import java.util.HashMap;
import java.util.Map;

public class GoShopController {
    public static final String DW_ENTERSHOP = "进店";
    protected DWInstance instance;
    protected TextView goShopButton;
    protected String enterShopUrl;

    public GoShopController(final DWInstance mDWInstance) {
        instance = mDWInstance;
        // initView is marked @MainThread and runs here, so the controller must be constructed on
        // the main thread.
        initView();
    }


    public void setEnterShopUrl(String url) {
        this.enterShopUrl = url;
    }

    @MainThread
    public void initView() {
        goShopButton = new TextView(instance.getContext());
        // Starts hidden until showGoShopView is called.
        this.goShopButton.setVisibility(View.GONE);
        this.goShopButton.setText(DW_ENTERSHOP);
        this.goShopButton.setTextSize(2, 12.0f);
        this.goShopButton.setGravity(17);
        this.goShopButton.setBackgroundResource(R.drawable.dw_goshop_background);
        this.goShopButton.setTextColor(-1);
        this.goShopButton.setOnClickListener(new GoShopClickListener(this));
        // 41 by 21 dp converted to pixels, with a 10 dp top margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(StatusBarUtils.dip2px(instance.getContext(), 41.0f), DensityUtils.dip2px(instance.getContext(), 21.0f));
        layoutParams.addRule(0, instance.getVideoContainer().getTopControllerHolder().closeView.getId());
        layoutParams.topMargin = DensityUtils.dip2px(instance.getContext(), 10.0f);
        instance.getVideoContainer().getTopControllerHolder().topControllerLayout.addView(goShopButton, layoutParams);
        HashMap hashMap = new HashMap();
        hashMap.put("interact_object_type", "shop");
        // The exposure event is sent at creation, before the button is ever shown.
        commitUserTrack("Page_DWVideo_Button-videoShowInteract", "expose", null, instance.getUTParams(), hashMap);
    }

    public void showGoShopView() {
        this.goShopButton.setVisibility(View.VISIBLE);
    }

    public void hideGoShopView() {
        this.goShopButton.setVisibility(View.GONE);
    }

    final void commitUserTrack(String str, String str2, String str3, Map<String, String> map, Map<String, String> map2) {
        IDWUserTrackAdapter iDWUserTrackAdapter = instance.getIDWUserTrackAdapter();
        // Without a tracking adapter the event is dropped.
        if (iDWUserTrackAdapter != null) {
            iDWUserTrackAdapter.commit(str, str2, str3, map, map2);
        }
    }

}
