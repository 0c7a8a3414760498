// Stand-in for the cart kit's loading kinds (com.alibaba.android.cart.kit.core.LoadStyle).
package com.alibaba.android.cart.kit.core;

public enum LoadStyle {
    NONE,
    LOADING,
    LOADING_MORE
}
