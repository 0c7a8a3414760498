// Stand-in for the cart kit's shop row (com.alibaba.android.cart.kit.model.ShopCell): a shop heading as the list shows
// it; the engine's shop row (CartShopComponent) is one.
package com.alibaba.android.cart.kit.model;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public abstract class ShopCell extends Component {

    public abstract ShopComponent getShopComponent();

    public abstract boolean getEditStatus();

    public abstract void setEditStatus(boolean editStatus);
}
