// Stand-in for the cart kit's row registry (com.taobao.android.trade.cart.ui.CartViewBuilderRegister): the rows this
// kit builds are fixed (CartViewBuilder), so there is no rule to register.
package com.taobao.android.trade.cart.ui;

public class CartViewBuilderRegister {

    public static void registerSplitJoinRule() {
    }
}
