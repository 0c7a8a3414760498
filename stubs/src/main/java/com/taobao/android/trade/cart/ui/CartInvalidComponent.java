// Stand-in for the cart kit's "invalid lines" heading row (com.taobao.android.trade.cart.ui.CartInvalidComponent).
package com.taobao.android.trade.cart.ui;

import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class CartInvalidComponent extends Component {

    private String title;
    private int num;
    private boolean hasInvalid;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setNum(int num) { this.num = num; }
    public void setHasInvalid(boolean hasInvalid) { this.hasInvalid = hasInvalid; }
}
