/*
 * Opens the shop promotion page for the item detail activity when a shop-promotion event arrives.
 * The event's title and promotion list go straight to the fragment launcher, and success is
 * reported.
 */
package com.taobao.ju.android.detail.subscriber.marketing;

import com.taobao.android.detail.kit.fragment.ShopPromotionFragment;
import com.taobao.android.detail.sdk.event.basic.OpenShopPromotionEvent;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * openShopPromotion打开商铺活动页面
 */
public class OpenShopPromotionSubscriber implements EventSubscriber<OpenShopPromotionEvent> {

    private ItemDetailActivity detailActivity;

    public OpenShopPromotionSubscriber(ItemDetailActivity activity) {
        detailActivity = activity;
    }

    @Override
    public EventResult handleEvent(OpenShopPromotionEvent event) {
        // Neither the title nor the list is checked, so null or empty values reach the fragment
        // unchanged.
        ShopPromotionFragment.startFragment(detailActivity,event.getTitle(),event.shopPromotionList);
        return EventResult.SUCCESS;
    }

    /**
     * 事件回调的线程类型
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
