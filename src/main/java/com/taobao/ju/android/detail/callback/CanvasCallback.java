package com.taobao.ju.android.detail.callback;

import android.graphics.Canvas;

/**
 * Description :
 * Hooks before and after draw(), dispatchDraw() and onDraw()
 */
public interface CanvasCallback {

    /**
     * Paired before/after hooks; each pair brackets one of draw(), dispatchDraw() or onDraw().
     */
    void beforeDraw(Canvas canvas);
    void beforeDispatchDraw(Canvas canvas);
    void beforeOnDraw(Canvas canvas);
    void afterOnDraw(Canvas canvas);
    void afterDispatchDraw(Canvas canvas);
    void afterDraw(Canvas canvas);
}
