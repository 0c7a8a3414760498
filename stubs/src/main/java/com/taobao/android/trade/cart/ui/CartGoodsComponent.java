// Stand-in for the cart kit's goods row (com.taobao.android.trade.cart.ui.CartGoodsComponent): one cart line as the
// list shows it, the engine's item component with its children (info, price, count, SKU, …) and its shop.
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemInfoComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemOperateComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemPayComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.PromotionIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.QuantityComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.SkuComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.StateIconComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.WeightComponent;

public class CartGoodsComponent extends com.alibaba.android.cart.kit.model.ItemCell {

    private ItemComponent itemComponent;
    private ItemInfoComponent itemInfoComponent;
    private ItemPayComponent itemPayComponent;
    private ItemOperateComponent itemOperateComponent;
    private QuantityComponent quantityComponent;
    private SkuComponent skuComponent;
    private WeightComponent weightComponent;
    private StateIconComponent stateIconComponent;
    private PromotionIconComponent promotionIconComponent;
    private ShopComponent shopComponent;
    private boolean editStatus;
    private boolean isLastOne;
    private String realPicUrl;

    public CartGoodsComponent(ItemComponent itemComponent) {
        this.itemComponent = itemComponent;
    }

    /** Takes each child of the item by its class. */
    public void addChild(Component child) {
        if (child instanceof ItemInfoComponent) itemInfoComponent = (ItemInfoComponent) child;
        else if (child instanceof ItemPayComponent) itemPayComponent = (ItemPayComponent) child;
        else if (child instanceof ItemOperateComponent) itemOperateComponent = (ItemOperateComponent) child;
        else if (child instanceof QuantityComponent) quantityComponent = (QuantityComponent) child;
        else if (child instanceof SkuComponent) skuComponent = (SkuComponent) child;
        else if (child instanceof WeightComponent) weightComponent = (WeightComponent) child;
        else if (child instanceof StateIconComponent) stateIconComponent = (StateIconComponent) child;
        else if (child instanceof PromotionIconComponent) promotionIconComponent = (PromotionIconComponent) child;
    }

    public ItemComponent getItemComponent() { return itemComponent; }
    public ItemInfoComponent getItemInfoComponent() { return itemInfoComponent; }
    public ItemPayComponent getItemPayComponent() { return itemPayComponent; }
    public ItemOperateComponent getItemOperateComponent() { return itemOperateComponent; }
    public QuantityComponent getQuantityComponent() { return quantityComponent; }
    public SkuComponent getSkuComponent() { return skuComponent; }
    public WeightComponent getWeightComponent() { return weightComponent; }
    public StateIconComponent getStateIconComponent() { return stateIconComponent; }
    public PromotionIconComponent getPromotionIconComponent() { return promotionIconComponent; }
    public ShopComponent getShopComponent() { return shopComponent; }
    public void setShopComponent(ShopComponent shopComponent) { this.shopComponent = shopComponent; }
    public boolean getEditStatus() { return editStatus; }
    public void setEditStatus(boolean editStatus) { this.editStatus = editStatus; }
    public String getRealPicUrl() { return realPicUrl; }
    public void setRealPicUrl(String url) { realPicUrl = url; }
    public boolean getIsLastOne() { return isLastOne; }
    public void setIsLastOne(boolean isLastOne) { this.isLastOne = isLastOne; }
}
