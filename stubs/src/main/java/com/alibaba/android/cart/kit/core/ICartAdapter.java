// Stand-in for the cart kit's list adapter contract (com.alibaba.android.cart.kit.core.ICartAdapter): the engine hands
// it the body rows and asks it to redraw them.
package com.alibaba.android.cart.kit.core;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public interface ICartAdapter {
    void setData(List<CartComponent> data);

    void notifyDataSetChanged();
}
