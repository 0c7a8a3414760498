// Stand-in for the cart kit's list view contract (com.alibaba.android.cart.kit.core.ICartAdapterView): the page's list
// that takes the engine's adapter.
package com.alibaba.android.cart.kit.core;

import android.view.View;

public interface ICartAdapterView<ADAPTER_TYPE> {
    void setAdapter(ADAPTER_TYPE adapter);

    View get();
}
