// Stand-in for the cart kit's retry callback (com.taobao.android.trade.cart.utils.view.ConnectErrorListener).
package com.taobao.android.trade.cart.utils.view;

public interface ConnectErrorListener {
    void refresh();

    void goBack();

    void shake();
}
