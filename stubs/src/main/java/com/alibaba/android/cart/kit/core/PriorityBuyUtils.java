// Stand-in for the cart kit's priority-buy check (com.alibaba.android.cart.kit.core.PriorityBuyUtils): a line marked
// "priorityBuy" by the server; a shop's lines as one bundle.
package com.alibaba.android.cart.kit.core;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.Component;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ComponentBizUtil;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ItemComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.ShopComponent;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngineContext;

import java.util.ArrayList;
import java.util.List;

public class PriorityBuyUtils {

    public static boolean isPriorityBuyItem(CartComponent item) {
        return item != null && item.getFields().getBooleanValue("priorityBuy");
    }

    /** The valid lines of the shop in the cart of that source, in the cart's order. */
    public static List<CartComponent> getItemComponentsByBundleId(CartFrom cartFrom, ShopComponent shop) {
        List<CartComponent> items = new ArrayList<CartComponent>();
        CartEngineContext context = CartEngine.getInstance(cartFrom).getContext();
        if (context == null || shop == null) {
            return items;
        }
        for (Component component : context.getIndex().values()) {
            if (component instanceof ItemComponent && ((ItemComponent) component).isValid()
                    && ComponentBizUtil.getShopComponentByItemComponent((ItemComponent) component) == shop) {
                items.add(component);
            }
        }
        return items;
    }
}
