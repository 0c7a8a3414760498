/*
 * Callback for an async request: onSuccess gets the result, and onFailed carries no details.
 */
package com.taobao.ju.android.profile.listener;

public interface ItemRequestListener<T> {
    void onSuccess(T result);
    void onFailed();
}
