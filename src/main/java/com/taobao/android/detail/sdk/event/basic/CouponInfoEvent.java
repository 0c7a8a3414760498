/*
 * Carries what is needed to show coupon information under EVENT_ID_OPEN_COUPON_INFO: the mtop and
 * link protocol addresses plus the seller and item ids. The constructor stores all four as given,
 * without checks.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.DetailEventIds;
import com.taobao.android.detail.sdk.event.DetailEvent;

/**
 * 优惠券事件
 */
public class CouponInfoEvent extends DetailEvent {

    /**
     * mtop协议
     */
    public String mtopUrl;
    /**
     * link协议
     */
    public String linkUrl;
    public String sellerId;
    public String itemId;

    public CouponInfoEvent(String mtopUrl, String linkUrl, String sellerId, String itemId) {
        super();
        this.mtopUrl = mtopUrl;
        this.linkUrl = linkUrl;
        this.sellerId = sellerId;
        this.itemId = itemId;
    }

    @Override
    public int getEventId() {
        return DetailEventIds.EVENT_ID_OPEN_COUPON_INFO;
    }

}
