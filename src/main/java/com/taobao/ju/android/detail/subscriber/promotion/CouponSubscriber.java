/*
 * Handles coupon detail clicks on the main thread. If the event carries a link, it is posted again
 * as an open-URL event. Otherwise the coupon info fragment starts with the coupon query API name,
 * the event's seller and item ids, and the shop type and id read from the detail controller's node
 * bundle wrapper.
 */
package com.taobao.ju.android.detail.subscriber.promotion;

import com.taobao.android.detail.kit.fragment.CouponInfoFragment;
import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.detail.sdk.event.basic.CouponInfoEvent;
import com.taobao.android.trade.event.EventCenter;
import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

/**
 * 优惠券详情点击事件接收器
 */
public class CouponSubscriber implements EventSubscriber<CouponInfoEvent> {

    private ItemDetailActivity activity;
    /**
     * This is the remote API name handed to the coupon info fragment.
     */
    private String apiName = "mtop.macao.market.activity.applycoupon.querycouponsfordetail";  //优惠券详情接口


    /**
     * 构造方法，注入一个DetailActivity
     */
    public CouponSubscriber(ItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public EventResult handleEvent(CouponInfoEvent event) {
        // A null link and an empty link both go to the fragment path.
        if (event.linkUrl != null && !"".equals(event.linkUrl)) {
            // 如果linkUrl存在，则接收一个打开url的事件
            CommonOpenUrlEvent openUrlEvent = new CommonOpenUrlEvent(event.linkUrl);
            EventCenter.post(this.activity, openUrlEvent);
        } else {
            // 打开优惠券的详情
            int shopType = activity.getController().mNodeBundleWrapper.getShopType();
            String shopId = activity.getController().mNodeBundleWrapper.getShopId();

            // Shop type 1 is sent as "C" and any other value as "B". For example, type 0 gives
            // "B".
            CouponInfoFragment.startFragment(this.activity,
                    this.apiName,           //接口名
                    event.sellerId,         //sellerId
                    event.itemId,           //itemId
                    shopType == 1 ? "C" : "B", //卖家类型
                    shopId);                //shopId
        }
        return EventResult.SUCCESS;
    }

    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
