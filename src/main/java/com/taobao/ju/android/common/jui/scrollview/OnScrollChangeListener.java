/*
 * Callback interface notified when a scroll view's scroll position changes.
 */
package com.taobao.ju.android.common.jui.scrollview;

/**
 * ScrollView滚动变化监听器
 */
public interface OnScrollChangeListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
