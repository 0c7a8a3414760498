// Stand-in for com.taobao.tao.purchase.inject.InjectedProvider: the holder type of @ExternalInject fields; inject() fills them with a ProviderHolder.
package com.taobao.tao.purchase.inject;

public class InjectedProvider<T> extends LazyInject<T> {

    public InjectedProvider(Class clazz) {
        super(clazz);
    }

    public InjectedProvider(String name) {
        super(name);
    }
}
