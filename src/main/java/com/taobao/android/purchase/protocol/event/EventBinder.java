/*
 * Callback through which EventLinker hands each annotated field's value to a binding strategy.
 */
package com.taobao.android.purchase.protocol.event;

public interface EventBinder<T> {

    void bind(BindEvent bindEvent, T t);
}
