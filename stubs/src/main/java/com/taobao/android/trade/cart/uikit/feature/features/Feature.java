// Stand-in for the cart kit's feature base (com.taobao.android.trade.cart.uikit.feature.features): a behaviour that a
// feature list (TListView) attaches to its host view.
package com.taobao.android.trade.cart.uikit.feature.features;

import android.view.View;

public abstract class Feature<T extends View> {

    private T host;

    public void setHost(T host) {
        this.host = host;
    }

    public T getHost() {
        return host;
    }
}
