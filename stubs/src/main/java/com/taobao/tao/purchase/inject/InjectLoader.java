// Stand-in for com.taobao.tao.purchase.inject.InjectLoader: a holder type of @ExternalInject fields (inject() fills them with a ProviderHolder).
package com.taobao.tao.purchase.inject;

public interface InjectLoader<T> {
    T get();
}
