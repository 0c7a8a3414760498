/*
 * Builds a coupon view model from the node bundle: the coupon node of the resource node, plus the
 * seller and item ids that go with it. Its validity depends only on the coupon having main items.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class CouponModel extends ComponentViewModel {
    public CouponNode couponNode;
    public String sellerId;
    public String itemId;

    public CouponModel(ComponentModel componentModel, NodeBundle oldNodeBundle) {
        super(componentModel, oldNodeBundle);

        // Without a bundle or resource node all three fields stay null; seller and item ids are
        // each filled independently when their nodes exist.
        if (oldNodeBundle != null && oldNodeBundle.resourceNode != null) {
            couponNode = oldNodeBundle.resourceNode.couponNode;

            if (oldNodeBundle.sellerNode != null) {
                sellerId = oldNodeBundle.sellerNode.userId;
            }
            if (oldNodeBundle.itemNode != null) {
                itemId = oldNodeBundle.itemNode.itemId;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 30035;
    }

    @Override
    public boolean isValid() {
        // The superclass check is not consulted here.
        return couponNode != null && couponNode.mainItems != null && couponNode.mainItems.size() > 0;
    }
}
