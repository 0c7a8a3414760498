/*
 * Single-method callback, onScrollChanged, receiving new and old l and t values.
 */
package com.taobao.ju.android.ui.common;

public interface OnScrollChangeListener {

    public void onScrollChanged(int l, int t, int oldl, int oldt);
}
