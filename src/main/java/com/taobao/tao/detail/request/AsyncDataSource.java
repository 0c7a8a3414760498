/*
 * Contract for sources that load data for a context and report the outcome to a RequestListener.
 */
package com.taobao.tao.detail.request;

import android.content.Context;

public interface AsyncDataSource<T1, T2> {
    void load(Context context, RequestListener<T1, T2> listener);
}
