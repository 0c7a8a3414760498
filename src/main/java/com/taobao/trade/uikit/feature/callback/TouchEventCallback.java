/*
 * Before and after hooks for touch events, one pair for dispatchTouchEvent and one for
 * onTouchEvent, each given the MotionEvent.
 */
package com.taobao.trade.uikit.feature.callback;

import android.view.MotionEvent;

import com.taobao.verify.Verifier;

public interface TouchEventCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeDispatchTouchEvent(MotionEvent event);

    void afterDispatchTouchEvent(MotionEvent event);

    void beforeOnTouchEvent(MotionEvent event);

    void afterOnTouchEvent(MotionEvent event);
}
