// Stand-in for com.taobao.tao.purchase.inject.ProviderHolder: the holder that inject() puts in @ExternalInject fields; get() looks the provider up.
package com.taobao.tao.purchase.inject;

public class ProviderHolder<T> extends InjectedProvider<T> implements c<T>, Lazy<T>, InjectedValue<T>, InjectProvider<T>, Injected<T>, InjectLoader<T> {

    public ProviderHolder(Class clazz) {
        super(clazz);
    }

    public ProviderHolder(String name) {
        super(name);
    }
}
