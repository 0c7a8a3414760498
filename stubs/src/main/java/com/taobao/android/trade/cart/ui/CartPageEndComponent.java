// Stand-in for the cart kit's end-of-list row (com.taobao.android.trade.cart.ui.CartPageEndComponent).
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CartPageEndComponent extends Component {
}
