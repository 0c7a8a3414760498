// Stand-in for the cart kit's composer (com.alibaba.android.cart.kit.core.IComposer): turns the engine's header and body
// components into the page's rows; the default keeps them as they are, and a loaded cart without lines gets the
// empty-cart row.
package com.alibaba.android.cart.kit.core;

import com.alibaba.android.cart.kit.model.EmptyModel;
import com.taobao.wireless.trade.mcart.sdk.co.CartComponent;
import com.taobao.wireless.trade.mcart.sdk.co.biz.CartItem;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import java.util.ArrayList;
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
            if (components == null) {
                return null;
            }
            for (Object component : CartEngine.getInstance().getContext().getIndex().values()) {
                if (component instanceof CartItem) {
                    return components;
                }
            }
            List<CartComponent> empty = new ArrayList<CartComponent>(components);
            empty.add(new EmptyModel(CartEngine.getInstance().getContext().getControlParas() == null ? null
                    : CartEngine.getInstance().getContext().getControlParas().getString("emptyUrl")));
            return empty;
        }
    };
}
