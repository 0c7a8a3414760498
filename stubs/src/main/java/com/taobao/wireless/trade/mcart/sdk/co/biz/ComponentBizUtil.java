// Stand-in for the cart engine's local sums (com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentBizUtil): after a
// check change, a shop is checked when all its valid lines are, check-all when all valid lines are, and the footer's
// pay and count components sum the checked valid lines.
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ComponentBizUtil {

    public static ShopComponent getShopComponentByItemComponent(ItemComponent item) {
        for (Component c = item == null ? null : item.getParent(); c != null; c = c.getParent()) {
            if (c instanceof ShopComponent) {
                return (ShopComponent) c;
            }
        }
        return null;
    }

    public static void refreshComponentInfoWithoutCheckStatus() {
        CartEngineContext context = CartEngine.getInstance().getContext();
        if (context == null) {
            return;
        }
        Map<ShopComponent, Boolean> shops = new HashMap<ShopComponent, Boolean>();
        boolean all = true;
        boolean any = false;
        long price = 0;
        int count = 0;
        for (Component component : context.getIndex().values()) {
            if (!(component instanceof ItemComponent) || !((ItemComponent) component).isValid()) {
                continue;
            }
            ItemComponent item = (ItemComponent) component;
            any = true;
            ShopComponent shop = getShopComponentByItemComponent(item);
            boolean shopChecked = shops.containsKey(shop) ? shops.get(shop) : true;
            shops.put(shop, shopChecked && item.isChecked());
            all &= item.isChecked();
            if (item.isChecked()) {
                count++;
                ItemPayComponent pay = payOf(context, item);
                if (pay != null) {
                    price += pay.getTotalFavorablePrice();
                }
            }
        }
        for (Map.Entry<ShopComponent, Boolean> e : shops.entrySet()) {
            if (e.getKey() != null) {
                e.getKey().getFields().put("checked", e.getValue());
            }
        }
        for (Component component : context.getIndex().values()) {
            if (component instanceof RealPayComponent) {
                ((RealPayComponent) component).setPrice(price);
                ((RealPayComponent) component).setPriceTitle(String.format(Locale.US, "\uffe5%.2f", price / 100.0));
            } else if (component instanceof RealQuantityComponent) {
                ((RealQuantityComponent) component).setValue(count);
            } else if (component instanceof CheckAllComponent) {
                component.getFields().put("checked", any && all);
            }
        }
    }

    private static ItemPayComponent payOf(CartEngineContext context, ItemComponent item) {
        for (Component c : context.getIndex().values()) {
            if (c instanceof ItemPayComponent && c.getParent() == item) {
                return (ItemPayComponent) c;
            }
        }
        return null;
    }
}
