// Stand-in for the cart kit's view holder helper (com.alibaba.android.cart.kit.core.IViewHolderHelper).
package com.alibaba.android.cart.kit.core;

public interface IViewHolderHelper {
}
