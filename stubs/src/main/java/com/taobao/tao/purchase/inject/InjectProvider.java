// Stand-in for com.taobao.tao.purchase.inject.InjectProvider: a holder type of @ExternalInject fields (inject() fills them with a ProviderHolder).
package com.taobao.tao.purchase.inject;

public interface InjectProvider<T> {
    T get();
}
