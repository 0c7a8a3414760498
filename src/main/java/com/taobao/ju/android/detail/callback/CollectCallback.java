/*
 * Hooks for a collect operation's start, end, and state changes.
 */
package com.taobao.ju.android.detail.callback;

public interface CollectCallback {

    void onCollectStateChanged();

    void onOperationBefore();

    void onOperationEnd();
}
