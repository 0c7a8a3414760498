/*
 * Requests the coupon information view under EVENT_ID_OPEN_COUPON_INFO. It is built either from
 * four explicit strings or from the coupon, seller and item nodes of a NodeBundle, and it keeps
 * the result in public fields.
 */
package com.taobao.android.detail.sdk.event.basic;

import com.taobao.android.detail.sdk.event.EventDefs;
import com.taobao.android.detail.sdk.event.misc.BaseOpenEntryEvent;
import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;

public class OpenCouponInfoEvent extends BaseOpenEntryEvent {

    public String mtopUrl;
    public String linkUrl;
    public String sellerId;
    public String itemId;

    /**
     * Stores all four values as given, with no checks.
     */
    public OpenCouponInfoEvent(String mtopUrl, String linkUrl, String sellerId, String itemId){
        this.mtopUrl = mtopUrl;
        this.linkUrl = linkUrl;
        this.sellerId = sellerId;
        this.itemId = itemId;
    }

    public OpenCouponInfoEvent(NodeBundle nodeBundle){
        // Nothing is set when the bundle or its resourceNode is null. The seller and item ids are
        // filled only when their nodes exist and otherwise stay null.
        if (nodeBundle != null && nodeBundle.resourceNode != null) {
            CouponNode couponNode = nodeBundle.resourceNode.couponNode;
            if (nodeBundle.sellerNode != null) {
                this.sellerId = nodeBundle.sellerNode.userId;
            }

            if (nodeBundle.itemNode != null) {
                this.itemId = nodeBundle.itemNode.itemId;
            }
            // Precondition: resourceNode.couponNode must be non-null here, because its fields are
            // read directly.
            this.mtopUrl = couponNode.mtopUrl;
            this.linkUrl = couponNode.linkUrl;
        }
    }

    @Override
    public int getEventId() {
        return EventDefs.EVENT_ID_OPEN_COUPON_INFO;
    }
}
