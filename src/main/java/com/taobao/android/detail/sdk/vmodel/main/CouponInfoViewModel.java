/*
 * Main-page view model for coupon info. The constructor copies the coupon node, seller id and item
 * id out of a node bundle. The model counts as valid only when that coupon node holds main items.
 */
package com.taobao.android.detail.sdk.vmodel.main;

import com.taobao.android.detail.sdk.model.node.CouponNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 描述：优惠信息
 */
public class CouponInfoViewModel extends MainViewModel {

    public CouponNode couponNode;
    public String sellerId;
    public String itemId;

    public CouponInfoViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        super(componentModel, nodeBundle);

        // Nothing is read unless the bundle has a resource node. Seller and item ids are then
        // copied separately, so either can stay null.
        if (nodeBundle != null && nodeBundle.resourceNode != null) {
            couponNode = nodeBundle.resourceNode.couponNode;
            if(nodeBundle.sellerNode!=null){
                sellerId = nodeBundle.sellerNode.userId;
            }
            if(nodeBundle.itemNode!=null){
                itemId = nodeBundle.itemNode.itemId;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return 30035;
    }

    @Override
    public boolean isValid() {
        // A bundle without a resource node or coupons leaves couponNode null, which makes this
        // false.
        return couponNode != null && couponNode.mainItems != null && couponNode.mainItems.size() > 0;
    }
}
