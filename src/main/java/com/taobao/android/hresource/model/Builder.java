/*
 * Generic factory interface with one build method that produces a T.
 */
package com.taobao.android.hresource.model;

interface Builder<T> {
    T build();
}
