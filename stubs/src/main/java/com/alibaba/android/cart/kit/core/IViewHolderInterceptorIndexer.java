// Stand-in for the cart kit's interceptor index (com.alibaba.android.cart.kit.core.IViewHolderInterceptorIndexer): the
// page's interceptors by view holder class.
package com.alibaba.android.cart.kit.core;

import java.util.HashMap;
import java.util.Map;

public class IViewHolderInterceptorIndexer {

    private final Map<Class<?>, IViewHolderInterceptor<?, ?>> interceptors = new HashMap<Class<?>, IViewHolderInterceptor<?, ?>>();

    public void add(Class<? extends ViewHolder> holderClass, IViewHolderInterceptor<?, ?> interceptor) {
        interceptors.put(holderClass, interceptor);
    }

    public IViewHolderInterceptor<?, ?> get(Class<?> holderClass) {
        return interceptors.get(holderClass);
    }
}
