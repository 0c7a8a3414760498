// Stand-in for com.taobao.tao.purchase.inject.Lazy: a holder type of @ExternalInject fields.
package com.taobao.tao.purchase.inject;

public interface Lazy<T> {
    T get();
}
