// Stand-in for com.taobao.tao.purchase.inject.c: a holder type of @ExternalInject fields.
package com.taobao.tao.purchase.inject;

public interface c<T> {
    T get();
}
