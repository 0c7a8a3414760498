/*
 * Opens a gift's page when it is tapped. The URL comes from formatting the detail_url string
 * resource with the gift id. A tracking event is recorded before the open-url event is posted.
 */
package com.taobao.android.detail.kit.fragment;


import com.taobao.ju.android.detail.R;
import android.view.View;

import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.market.ClickTracker;
import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;

class ShopPromotionGiftClickListener implements View.OnClickListener {
    final ShopPromotionFragment.ShopPromotionAdapter adapter;
    final String giftId;

    ShopPromotionGiftClickListener(ShopPromotionFragment.ShopPromotionAdapter adapter, String giftId) {
        this.adapter = adapter;
        this.giftId = giftId;
    }

    public void onClick(View v) {
        // giftId fills the format argument of the detail_url resource.
        String giftUrl = adapter.outer.context.getString(R.string.detail_url, giftId);
        CommonOpenUrlEvent commonOpenUrlEvent = new CommonOpenUrlEvent(giftUrl);
        ClickTracker.trackGoToGift(adapter.outer.context,
                                   giftId,
                                   adapter.outer.sellerId,
                                   adapter.outer.shopId);
        // The event is posted through the outer object cast to FloatFragment, so that object must
        // be a FloatFragment at runtime or this line throws ClassCastException.
        EventCenter.post(((FloatFragment) adapter.outer).context, commonOpenUrlEvent);
    }
}
