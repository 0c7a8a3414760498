/*
 * Link navigation is not done here. It is reposted to EventCenter as a UrlNavigationEvent for this
 * activity. The fragment path passes a fixed coupon API name and a one-letter shop type taken from
 * the controller's NodeBundleWrapper. Every path returns EventResult.SUCCESS.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.sdk.event.basic.OpenCouponInfoEvent;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.fragment.CouponInfoFragment;

/**
 * Handles the coupon entry's OpenCouponInfoEvent. It follows the event's link when there is one; otherwise it opens the
 * coupon list fragment for the event's seller and item.
 */
public class ShopCouponSubscriber implements EventSubscriber<OpenCouponInfoEvent> {
    private ItemDetailActivity activity;
    /**
     * The API name handed to CouponInfoFragment, which is given it along with the seller and item
     * ids.
     */
    private String couponApi = "mtop.macao.market.activity.applycoupon.querycouponsfordetail";

    public ShopCouponSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(OpenCouponInfoEvent event) {
        // A null link and an empty link both take the fragment path.
        if (event.linkUrl != null && !"".equals(event.linkUrl)) {
            UrlNavigationEvent urlNavigationEvent = new UrlNavigationEvent(event.linkUrl);
            EventCenter.post(activity, urlNavigationEvent);
        } else {
            int shopType = activity.getController().mNodeBundleWrapper.getShopType();
            activity.getController().mNodeBundleWrapper.getShopId();
            // A shop type of 1 maps to "C"; any other value, such as 0 or 2, maps to "B".
            CouponInfoFragment.startFragment(activity, couponApi, event.sellerId, event.itemId, shopType == 1 ? "C" : "B");
        }
        return EventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
