/*
 * Handles a coupon-info event on the item detail page by either following a link or opening the
 * coupon list. A non-empty link is re-posted through the event center as an open-url event on the
 * same activity. Otherwise the shop type from the activity's controller picks a seller code, which
 * is passed to the coupon fragment along with the coupon query API name, seller id and item id.
 */
package com.taobao.ju.android.detail.subscriber.marketing;

import com.taobao.android.detail.sdk.event.basic.OpenCouponInfoEvent;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.detail.fragment.CouponInfoFragment;

/**
 * 打开优惠券详情
 * 需要参数：sellerId,itemId
 */
public class OpenCouponInfoSubscriber implements EventSubscriber<OpenCouponInfoEvent> {

    public OpenCouponInfoSubscriber(ItemDetailActivity activity) {
        detailActivity = activity;
    }

    private ItemDetailActivity detailActivity;

    private String QUERY_COUPON_URL = "mtop.macao.market.activity.applycoupon.querycouponsfordetail"; // 详情优惠券

    @Override
    public EventResult handleEvent(OpenCouponInfoEvent event) {
        // Both a null and an empty link fall through to the fragment branch.
        if (event.linkUrl != null && !"".equals(event.linkUrl)) {
            OpenUrlEvent openUrlEvent = new OpenUrlEvent(event.linkUrl);

            EventCenter.post(detailActivity, openUrlEvent);

        } else {
            // A shop type of 1 gives "C"; any other value, such as 0 or 2, gives "B".
            int shopType = detailActivity.getController().mNodeBundleWrapper.getShopType();
            detailActivity.getController().mNodeBundleWrapper.getShopId();
            CouponInfoFragment.startFragment(
                detailActivity, QUERY_COUPON_URL, event.sellerId, event.itemId, shopType == 1 ? "C" : "B");
        }
        return EventResult.SUCCESS;
    }

    /**
     * Event return data callback thread model
     * 事件回调的线程类型
     */
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
