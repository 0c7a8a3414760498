// Stand-in for the cart kit's size helper (com.alibaba.android.cart.kit.utils.LayoutUtils).
package com.alibaba.android.cart.kit.utils;

import android.content.Context;

public class LayoutUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
