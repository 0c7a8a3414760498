/*
 * Click listener for a CollectArea. Each click posts a new BottomBarBuyEvent to the event center
 * for that area's context, and the buy handling is left to its subscribers.
 */
package com.taobao.ju.android.detail.sections;

import android.view.View;

import com.taobao.android.detail.sdk.event.action.BottomBarBuyEvent;
import com.taobao.android.trade.event.EventCenter;

class ClickEventListener implements View.OnClickListener {

    final CollectArea parent;

    ClickEventListener(CollectArea collectArea) {
        this.parent = collectArea;
    }

    @Override
    public void onClick(View v) {
        EventCenter.post(parent.mContext, new BottomBarBuyEvent());
    }
}
