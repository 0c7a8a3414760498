/*
 * Hooks around onLayout, receiving its changed flag and edge coordinates.
 */
package com.taobao.ju.android.detail.callback;

public interface LayoutCallback {

    void beforeOnLayout(boolean changed, int l, int t, int r, int b);

    void afterOnLayout(boolean changed, int l, int t, int r, int b);

}
