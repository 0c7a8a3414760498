// Stand-in for the cart kit's float layer (com.alibaba.android.cart.kit.core.ICartFloatLayer): a view shown over the page.
package com.alibaba.android.cart.kit.core;

import android.view.View;

public interface ICartFloatLayer {
    View getView();

    /** True when the layer took the back key. */
    boolean onBack();
}
