// Stand-in for the cart kit's order promotion heading row (com.taobao.android.trade.cart.ui.CartOrderHeadComponent).
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;

public class CartOrderHeadComponent extends com.alibaba.android.cart.kit.model.BundleCell {

    private PromotionComponent promotionComponent;

    public PromotionComponent getPromotionComponent() { return promotionComponent; }
    public void setPromotionComponent(PromotionComponent c) { promotionComponent = c; }
}
