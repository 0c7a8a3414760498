// Stand-in for the cart kit's row kinds (com.taobao.android.trade.cart.ui.CartUIConstants).
package com.taobao.android.trade.cart.ui;

public class CartUIConstants {

    public enum SyntheticType {
        UNKOWN_CELL, RECOMMEND_TITLE_CELL, RECOMMEND_GOODS_CELL
    }
}
