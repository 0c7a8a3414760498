// Stand-in for the cart kit's broadcasts (com.taobao.android.trade.cart.utils.CartSendBroadcast): tells the app that
// the cart's data changed.
package com.taobao.android.trade.cart.utils;

import android.content.Context;
import android.content.Intent;

public class CartSendBroadcast {

    public static final String ACTION_CART_DATA_UPDATE = "cartRefreshData";

    public static void broadcastCartDataUpdate(Context context) {
        if (context != null) {
            context.sendBroadcast(new Intent(ACTION_CART_DATA_UPDATE).setPackage(context.getPackageName()));
        }
    }
}
