/*
 * Hooks around computeScroll and onScrollChanged, the latter given new and old offsets.
 */
package com.taobao.ju.android.detail.callback;

public interface ScrollCallback {

    void beforeComputeScroll();

    void afterComputeScroll();

    void beforeOnScrollChanged(int l, int t, int oldl, int oldt);

    void afterOnScrollChanged(int l, int t, int oldl, int oldt);
}
