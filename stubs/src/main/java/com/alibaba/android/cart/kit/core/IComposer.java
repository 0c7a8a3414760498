// Stand-in for the cart kit's composer (com.alibaba.android.cart.kit.core.IComposer): turns the engine's header and body
// components into the page's rows; the default keeps them as they are.
package com.alibaba.android.cart.kit.core;

import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;

import java.util.List;

public interface IComposer {
    List<CartComponent> composeHeader(List<CartComponent> components);

    List<CartComponent> composeBody(List<CartComponent> components);

    IComposer DEFAULT = new IComposer() {
        @Override
        public List<CartComponent> composeHeader(List<CartComponent> components) {
            return components;
        }

        @Override
        public List<CartComponent> composeBody(List<CartComponent> components) {
            return components;
        }
    };
}
