package com.taobao.android.detail.kit.fragment;

import android.view.View;

import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.detail.sdk.model.node.ResourceNode;
import com.taobao.android.trade.event.EventCenter;

/**
 * Opens a promotion item's actionUrl through an open-url event. It first records a tracking event
 * with the outer object's item, seller and shop ids.
 */
class ShopPromotionTrackClickListener implements View.OnClickListener {
    final ShopPromotionFragment.ShopPromotionAdapter adapter;
    final ResourceNode.PromotionItem item;

    ShopPromotionTrackClickListener(ShopPromotionFragment.ShopPromotionAdapter adapter, ResourceNode.PromotionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        CommonOpenUrlEvent commonOpenUrlEvent = new CommonOpenUrlEvent(item.actionUrl);
        ClickTracker.trackOpenPromotionUrl(adapter.outer.context,
                                           adapter.outer.itemId,
                                           adapter.outer.sellerId,
                                           adapter.outer.shopId);
        // adapter.outer must be a FloatFragment at runtime for this cast to succeed.
        EventCenter.post(((FloatFragment) adapter.outer).context, commonOpenUrlEvent);
    }
}
