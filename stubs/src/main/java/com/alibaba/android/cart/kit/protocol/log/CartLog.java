// Stand-in for the cart kit's log protocol (com.alibaba.android.cart.kit.protocol.log.CartLog): the platform log.
package com.alibaba.android.cart.kit.protocol.log;

import android.util.Log;

public class CartLog {

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
