package com.taobao.android.detail.kit.fragment;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.trade.event.EventCenter;

/**
 * Opens a promotion item's actionUrl when it is tapped by posting an open-url event. No tracking
 * is recorded, unlike ShopPromotionTrackClickListener.
 */
class ShopPromotionLinkClickListener implements View.OnClickListener {
    final ShopPromotionFragment.ShopPromotionAdapter adapter;
    final ResourceNode.PromotionItem item;

    ShopPromotionLinkClickListener(ShopPromotionFragment.ShopPromotionAdapter adapter, ResourceNode.PromotionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        CommonOpenUrlEvent commonOpenUrlEvent = new CommonOpenUrlEvent(item.actionUrl);
        // adapter.outer must be a FloatFragment at runtime for this cast to succeed.
        EventCenter.post(((FloatFragment) adapter.outer).context, commonOpenUrlEvent);
    }
}
