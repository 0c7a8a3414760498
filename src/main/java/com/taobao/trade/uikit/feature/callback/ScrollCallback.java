/*
 * Before and after hooks for scroll position changes, given new and old offsets, plus a
 * no-argument pair for computeScroll.
 */
package com.taobao.trade.uikit.feature.callback;

import com.taobao.verify.Verifier;

public interface ScrollCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeOnScrollChanged(int l, int t, int oldl, int oldt);

    void afterOnScrollChanged(int l, int t, int oldl, int oldt);

    void beforeComputeScroll();

    void afterComputeScroll();
}
