// Stand-in for the cart kit's answer callback (com.alibaba.android.cart.kit.callback.CartCallbackHandler): the engine
// tells it of each answer's control data; it limits how many lines may be checked ("checkMax").
package com.alibaba.android.cart.kit.callback;

import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

public class CartCallbackHandler {

    private CartFrom cartFrom = CartFrom.TAOBAO_CLIENT;

    public void setCartFrom(CartFrom cartFrom) {
        this.cartFrom = cartFrom;
    }

    /** Counts are checked only when the answer sets a limit. */
    public boolean support() {
        return CartEngine.getInstance(cartFrom).getCheckMax() != Integer.MAX_VALUE;
    }

    public boolean isValidCheckedCount() {
        CartEngine engine = CartEngine.getInstance(cartFrom);
        return engine.getAllCheckedValidItemComponents().size() <= engine.getCheckMax();
    }
}
