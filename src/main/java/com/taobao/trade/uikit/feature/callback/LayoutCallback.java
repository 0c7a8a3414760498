/*
 * Before and after hooks for onLayout, each given the changed flag and left, top, right and bottom
 * bounds.
 */
package com.taobao.trade.uikit.feature.callback;

import com.taobao.verify.Verifier;

public interface LayoutCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeOnLayout(boolean changed, int l, int t, int r, int b);

    void afterOnLayout(boolean changed, int l, int t, int r, int b);
}
