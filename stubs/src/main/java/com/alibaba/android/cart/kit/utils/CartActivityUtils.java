// Stand-in for the cart kit's page helper (com.alibaba.android.cart.kit.utils.CartActivityUtils): whether the cart is
// opened for the first time since the app started.
package com.alibaba.android.cart.kit.utils;

import android.app.Activity;

public class CartActivityUtils {

    private static boolean firstEnter = true;

    public static boolean getIsFirstEnter(Activity activity) {
        return firstEnter;
    }

    public static void setIsFirstEnter(Activity activity, boolean first) {
        firstEnter = first;
    }
}
