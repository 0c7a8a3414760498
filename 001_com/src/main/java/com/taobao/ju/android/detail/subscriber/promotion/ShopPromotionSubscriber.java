/*
 * Opens the shop promotion panel by passing the event's title and promotion list straight to
 * ShopPromotionFragment.startFragment on the main thread. Nothing is checked, so the activity and
 * the event must be non-null, and the result is always SUCCESS.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.sdk.event.basic.ShopPromotionsEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class ShopPromotionSubscriber implements EventSubscriber<ShopPromotionsEvent> {

    private ItemDetailActivity activity;

    public ShopPromotionSubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(ShopPromotionsEvent event) {
        ShopPromotionFragment.startFragment(activity,event.getTitle(),event.shopPromotionList);
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
