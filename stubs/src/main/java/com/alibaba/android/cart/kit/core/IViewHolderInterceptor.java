// Stand-in for the cart kit's view holder interceptor (com.alibaba.android.cart.kit.core.IViewHolderInterceptor): lets
// the page make a kit row's view or bind it; a true answer means the page did it.
package com.alibaba.android.cart.kit.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

public interface IViewHolderInterceptor<VIEW_TYPE extends View, DATA_TYPE> {
    boolean onBind(ViewHolder<VIEW_TYPE, DATA_TYPE> holder, DATA_TYPE data);

    VIEW_TYPE onCreateView(@Nullable ViewGroup parent);

    boolean onViewCreated(@NonNull VIEW_TYPE view);

    boolean onUnbind(ViewHolder<VIEW_TYPE, DATA_TYPE> holder);
}
