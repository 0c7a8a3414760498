/*
 * Handles ShopPromotionEvent by opening ShopPromotionFragment with the event's title and promotion
 * list, from the detail activity given at construction. No null checks are made, and SUCCESS is
 * always returned.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.sdk.event.basic.ShopPromotionEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

public class ShopPromotionSubscriber implements EventSubscriber<ShopPromotionEvent> {
    private ItemDetailActivity activity;

    @Override
    public EventResult handleEvent(ShopPromotionEvent event) {
        // The activity is passed as given; a null activity or event is not checked before the
        // fragment is started.
        ShopPromotionFragment.startFragment(activity, event.getTitle(), event.shopPromotionList);
        return EventResult.SUCCESS;
    }

    public ShopPromotionSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
