// Stand-in for the cart kit's priority-buy check (com.alibaba.android.cart.kit.core.PriorityBuyUtils): a line marked
// "priorityBuy" by the server.
package com.alibaba.android.cart.kit.core;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

public class PriorityBuyUtils {

    public static boolean isPriorityBuyItem(CartComponent item) {
        return item != null && item.getFields().getBooleanValue("priorityBuy");
    }
}
