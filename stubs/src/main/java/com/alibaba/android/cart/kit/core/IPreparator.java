// Stand-in for the cart kit's preparator (com.alibaba.android.cart.kit.core.IPreparator): makes one part of the engine.
package com.alibaba.android.cart.kit.core;

public interface IPreparator<OUTPUT, INPUT> {
    OUTPUT prepare(INPUT input);
}
