// Stand-in for the cart kit's request codes (com.alibaba.android.cart.kit.core.CartRequestCodes): the pages the cart
// opens for a result.
package com.alibaba.android.cart.kit.core;

public class CartRequestCodes {
    public static final int REQUEST_CODE_TO_ORDER = 1001;
    public static final int REQUEST_CODE_TO_ORDER_H5 = 1002;
    public static final int REQUEST_CODE_TO_COUDAN = 1003;
}
