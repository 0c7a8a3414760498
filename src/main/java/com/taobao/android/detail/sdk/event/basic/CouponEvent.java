/*
 * Coupon event 20030 carrying a request URL, a link URL, a seller id and an item id, either passed
 * in directly or read out of a NodeBundle.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.base.BaseEvent;
import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

/**
 * 优惠券
 */
public class CouponEvent extends BaseEvent {

    public String mtopUrl;
    public String linkUrl;
    public String sellerId;
    public String itemId;

    @Override
    public int getEventId() {
        return 20030;
    }

    public CouponEvent(String mtopUrl,String linkUrl,String sellerId,String itemId) {
        this.mtopUrl = mtopUrl;
        this.linkUrl = linkUrl;
        this.sellerId = sellerId;
        this.itemId = itemId;
    }

    /**
     * Leaves all four fields null when the bundle or its resourceNode is missing; the seller and
     * item ids are each filled only when their own node is present.
     */
    public CouponEvent(NodeBundle model) {
        if (model == null || model.resourceNode == null) {
            return;
        }
        CouponNode couponNode = model.resourceNode.couponNode;
        if (model.sellerNode != null) {
            sellerId = model.sellerNode.userId;
        }
        if (model.itemNode != null) {
            itemId = model.itemNode.itemId;
        }
        mtopUrl = couponNode.mtopUrl;
        linkUrl = couponNode.linkUrl;
    }
}
