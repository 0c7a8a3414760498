/*
 * Click handler for the time-tunnel view of a GalleryViewModel. It tracks the click with the
 * tunnel's spm and scm, then navigates to the tunnel link with a bundle naming the item and
 * origin.
 */
package com.taobao.android.detail.kit.container.biz;

import android.os.Bundle;
import android.view.View;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.protocol.config.Navigator;

class ModelTimeTunnelClickListener implements View.OnClickListener {
    final GalleryViewModel owner;

    ModelTimeTunnelClickListener(GalleryViewModel model) {
        owner = model;
    }

    @Override
    public void onClick(View v) {
        String localSpm = "a2141.7631564.1999020712";
        // The tunnel's own spm is used when it is set; otherwise the fixed local value is tracked.
        ActionTracker.trackClickTimeTunnel(owner.mContext, owner.mMultiMediaModel.timeTunnel.spm != null ? owner.mMultiMediaModel.timeTunnel.spm
            : localSpm, owner.mMultiMediaModel.timeTunnel.scm);
        Bundle data = new Bundle();
        // The bundle passes the item id and a fixed origin tag to the page opened from the tunnel
        // link.
        data.putString("itemId", owner.mMultiMediaModel.itemId);
        data.putString("origin", "Origin_Detail");
        Navigator.navigateTo(owner.mContext, owner.mMultiMediaModel.timeTunnel.link, data);
    }
}
