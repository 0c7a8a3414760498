// Stand-in for the cart kit's count service (com.alibaba.android.cart.kit.core.CartCountService): the lines on the page.
package com.alibaba.android.cart.kit.core;

import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

public class CartCountService {

    private final BaseCartCore<?, ?> engine;

    public CartCountService(BaseCartCore<?, ?> engine) {
        this.engine = engine;
    }

    /** Lines of the loaded cart, valid or not. */
    public int goodsCount() {
        CartEngine cartEngine = CartEngine.getInstance(engine.getCartFrom());
        int count = 0;
        if (cartEngine.getContext() != null) {
            for (Object component : cartEngine.getContext().getIndex().values()) {
                if (component instanceof CartItem) {
                    count++;
                }
            }
        }
        return count;
    }
}
