// Stand-in for the cart kit's bundle heading row (com.alibaba.android.cart.kit.model.BundleCell): a shop's promotion
// heading; the engine's order heading row (CartOrderHeadComponent) is one.
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public abstract class BundleCell extends Component {

    public abstract PromotionComponent getPromotionComponent();

    /** The shop that the heading's promotion stands under. */
    public ShopComponent getShopComponent() {
        for (Component c = getPromotionComponent() == null ? null : getPromotionComponent().getParent(); c != null; c = c.getParent()) {
            if (c instanceof ShopComponent) {
                return (ShopComponent) c;
            }
        }
        return null;
    }
}
