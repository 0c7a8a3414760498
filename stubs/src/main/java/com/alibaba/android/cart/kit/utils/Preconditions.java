// Stand-in for the cart kit's argument checks (com.alibaba.android.cart.kit.utils.Preconditions).
package com.alibaba.android.cart.kit.utils;

public class Preconditions {

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
