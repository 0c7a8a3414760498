/*
 * Single hook whose boolean result answers whether a MotionEvent is intercepted.
 */
package com.taobao.trade.uikit.feature.callback;

import android.view.MotionEvent;

import com.taobao.verify.Verifier;

public interface InterceptTouchEventCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    boolean onInterceptTouchEvent(MotionEvent ev);
}
