/*
 * Adds refresh and pause events to the resume and stop callbacks.
 */
package com.taobao.ju.android.common.box.extra.listener;

public interface IRefreshLooperBoxListener extends ILooperBoxListener {
    void onRefresh();
    void onPause();
}
