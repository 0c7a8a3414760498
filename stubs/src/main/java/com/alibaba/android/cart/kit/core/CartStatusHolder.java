// Stand-in for the cart kit's page state holder (com.alibaba.android.cart.kit.core.CartStatusHolder): the rows last
// built; a rebuild "with state" keeps the page's editing mode on the new action bar.
package com.alibaba.android.cart.kit.core;

import com.alibaba.android.cart.kit.component.ActionBarComponent;
import com.alibaba.android.cart.kit.component.BottomChargeComponent;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public class CartStatusHolder {

    public final CartStatus mStatus = new CartStatus();
    public ActionBarComponent mActionBarComponent;
    public List<CartComponent> mHeader;
    public List<CartComponent> mBody;
    public BottomChargeComponent mBottomChargeComponent;

    public CartStatusHolder(BaseCartCore<?, ?> engine) {
    }

    public ActionBarComponent restoreActionBar(ActionBarComponent component) {
        component.setEditing(mStatus.mIsEditing);
        return component;
    }

    public List<CartComponent> restoreHeader(List<CartComponent> components) {
        return components;
    }

    public List<CartComponent> restoreBody(List<CartComponent> components) {
        return components;
    }

    public BottomChargeComponent restoreBottomCharge(BottomChargeComponent component) {
        component.setEditing(mStatus.mIsEditing);
        return component;
    }
}
