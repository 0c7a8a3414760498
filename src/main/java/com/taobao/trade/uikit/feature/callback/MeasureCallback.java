/*
 * Before and after hooks for onMeasure, each given the width and height measure spec ints.
 */
package com.taobao.trade.uikit.feature.callback;

import com.taobao.verify.Verifier;

public interface MeasureCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeOnMeasure(int widthMeasureSpec, int heightMeasureSpec);

    void afterOnMeasure(int widthMeasureSpec, int heightMeasureSpec);
}
