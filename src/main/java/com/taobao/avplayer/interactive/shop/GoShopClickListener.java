/*
 * Handles taps on the enter-shop button. When the controller has a non-empty URL and an event
 * adapter, it opens that URL and commits a click event tagged shop and guide; otherwise the tap
 * does nothing.
 */
package com.taobao.avplayer.interactive.shop;

import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

class GoShopClickListener implements View.OnClickListener {

    final GoShopController owner;

    GoShopClickListener(GoShopController goShopController) {
        this.owner = goShopController;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(owner.enterShopUrl) && owner.instance.getDWEventAdapter() != null) {
            owner.instance.getDWEventAdapter().openUrl(owner.enterShopUrl);
            HashMap hashMap = new HashMap();
            hashMap.put("interact_object_type", "shop");
            hashMap.put("actionResult", "guide");
            owner.commitUserTrack("DWVideo", "Button", "videoShowInteract", owner.instance.getUTParams(), hashMap);
        }
    }
}
