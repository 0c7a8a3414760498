// Stand-in for the cart kit's shop row (com.taobao.android.trade.cart.ui.CartShopComponent): a shop heading with its
// bonus, "coudan" and bundle promotion components, and whether its lines are being edited; the cart kit's shop row
// (com.alibaba.android.cart.kit.component.CartShopComponent) is this one.
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CoudanComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopBonusComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

public class CartShopComponent extends com.alibaba.android.cart.kit.model.ShopCell {

    private final ShopComponent shopComponent;
    private ShopBonusComponent shopBonusComponent;
    private CoudanComponent coudanComponent;
    private PromotionComponent promotionComponent;
    private boolean editStatus;

    public CartShopComponent(ShopComponent shopComponent) {
        this.shopComponent = shopComponent;
    }

    public ShopComponent getShopComponent() { return shopComponent; }
    public ShopBonusComponent getShopBonusComponent() { return shopBonusComponent; }
    public void setShopBonusComponent(ShopBonusComponent c) { shopBonusComponent = c; }
    public CoudanComponent getCoudanComponent() { return coudanComponent; }
    public void setCoudanComponent(CoudanComponent c) { coudanComponent = c; }
    public PromotionComponent getPromotionComponent() { return promotionComponent; }
    public void setPromotionComponent(PromotionComponent c) { promotionComponent = c; }
    public boolean getEditStatus() { return editStatus; }
    public void setEditStatus(boolean editStatus) { this.editStatus = editStatus; }

    /** The cart kit's form of the edit status. */
    public com.alibaba.android.cart.kit.core.EditMode getEditMode() {
        return editStatus ? com.alibaba.android.cart.kit.core.EditMode.EDIT : com.alibaba.android.cart.kit.core.EditMode.NON;
    }
}
