/*
 * Opens coupon information for an item. A non-empty link url is forwarded as an OpenUrlEvent on
 * the bus; otherwise CouponInfoFragment is opened with a fixed query API name, the seller and item
 * ids, and a shop type letter.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.sdk.event.basic.CouponInfoEvent;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventBus;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.fragment.CouponInfoFragment;

public class CouponEntrySubscriber implements EventSubscriber<CouponInfoEvent> {

    private ItemDetailActivity activity;

    /**
     * Passed unchanged to CouponInfoFragment on every fragment open.
     */
    private String couponQueryApi = "mtop.macao.market.activity.applycoupon.querycouponsfordetail";

    public CouponEntrySubscriber(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CouponInfoEvent event) {
        // Both null and "" take the fragment path.
        if(event.linkUrl != null && !"".equals(event.linkUrl)){
            OpenUrlEvent openUrlEvent = new OpenUrlEvent(event.linkUrl);
            EventBus.post(activity, openUrlEvent);
        }else{
            int shopType = activity.getController().mNodeBundleWrapper.getShopType();
            activity.getController().mNodeBundleWrapper.getShopId();
            // A shopType of 1 is sent as "C"; any other value, 0 or 2 for example, is sent as "B".
            CouponInfoFragment.startFragment(activity, couponQueryApi, event.sellerId, event.itemId,
                    shopType == 1 ? "C" : "B");
        }

        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
