// Stand-in for the cart kit's service registry (com.alibaba.android.cart.kit.core.IServiceManager).
package com.alibaba.android.cart.kit.core;

public interface IServiceManager {
    <T> void register(Class<T> serviceClass, T service);

    <T> T getService(Class<T> serviceClass);
}
