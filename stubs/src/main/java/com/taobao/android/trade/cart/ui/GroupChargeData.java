// Stand-in for the cart kit's checkout group (com.taobao.android.trade.cart.ui.GroupChargeData): its lines, shops,
// count and total.
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;

import java.util.ArrayList;
import java.util.List;

public class GroupChargeData {

    private final List<ShopComponent> shopComponents = new ArrayList<ShopComponent>();
    private List<CartGoodsComponent> itemComponents;
    private GroupChargeType groupChargeType = GroupChargeType.BC;
    private int quantity;
    private long totalPrice;

    public void addShopComponent(ShopComponent shop) {
        if (shop != null && !shopComponents.contains(shop)) {
            shopComponents.add(shop);
        }
    }

    public List<CartGoodsComponent> getItemComponents() { return itemComponents; }
    public void setItemComponents(List<CartGoodsComponent> items) { itemComponents = items; }
    public GroupChargeType getGroupChargeType() { return groupChargeType; }
    public void setGroupChargeType(GroupChargeType type) { groupChargeType = type; }
    public int getQuantity() { return quantity; }
    public void setQuantity(int quantity) { this.quantity = quantity; }
    public long getTotalPrice() { return totalPrice; }
    public void setTotalPrice(long totalPrice) { this.totalPrice = totalPrice; }
}
