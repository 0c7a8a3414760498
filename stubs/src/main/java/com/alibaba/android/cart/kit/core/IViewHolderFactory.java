// Stand-in for the cart kit's view holder factory (com.alibaba.android.cart.kit.core.IViewHolderFactory).
package com.alibaba.android.cart.kit.core;

import android.content.Context;
import android.view.View;

public interface IViewHolderFactory<VIEW_TYPE extends View, DATA_TYPE, HOLDER_TYPE extends ViewHolder> {
    HOLDER_TYPE create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine);
}
