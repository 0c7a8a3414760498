// Stand-in for the cart kit's bottom bar model (com.alibaba.android.cart.kit.component.BottomChargeComponent): the
// answer's footer (check-all, sums, checkout) and whether the page is editing.
package com.alibaba.android.cart.kit.component;

import com.taobao.wireless.trade.mcart.sdk.co.biz.FooterCheckComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

public class BottomChargeComponent {

    private final CartFrom cartFrom;
    private FooterCheckComponent footerComponent;
    private boolean editing;

    public BottomChargeComponent(CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    public CartFrom getCartFrom() { return cartFrom; }
    public FooterCheckComponent getFooterComponent() { return footerComponent; }
    public void setFooterComponent(FooterCheckComponent footerComponent) { this.footerComponent = footerComponent; }
    public boolean isEditing() { return editing; }
    public void setEditing(boolean editing) { this.editing = editing; }
}
