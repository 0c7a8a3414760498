// Stand-in for the cart kit's extras reader (com.alibaba.android.cart.kit.utils.ExtrasUtils): an extra as text.
package com.alibaba.android.cart.kit.utils;

public class ExtrasUtils {

    public static String get(Object value) {
        return value == null ? null : value.toString();
    }
}
