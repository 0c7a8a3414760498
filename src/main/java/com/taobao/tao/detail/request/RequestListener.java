/*
 * Two-way callback in which T1 is the success data and T2 the failure payload.
 */
package com.taobao.tao.detail.request;

public interface RequestListener<T1, T2> {

    void onSuccess(final T1 data);

    void onFailure(final T2 data);

}
