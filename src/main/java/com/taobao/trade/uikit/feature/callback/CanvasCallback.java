/*
 * Six Canvas hooks in before and after pairs, one pair each for draw, dispatchDraw and onDraw.
 */
package com.taobao.trade.uikit.feature.callback;

import android.graphics.Canvas;

import com.taobao.verify.Verifier;

public interface CanvasCallback {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    void beforeDraw(Canvas canvas);

    void afterDraw(Canvas canvas);

    void beforeDispatchDraw(Canvas canvas);

    void afterDispatchDraw(Canvas canvas);

    void beforeOnDraw(Canvas canvas);

    void afterOnDraw(Canvas canvas);
}
