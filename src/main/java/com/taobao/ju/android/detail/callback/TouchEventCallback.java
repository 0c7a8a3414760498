package com.taobao.ju.android.detail.callback;

import android.view.MotionEvent;

/**
 * Description :
 * To insert logic before or after onTouchEvent() and dispatchTouchEvent() of a view
 */
public interface TouchEventCallback {


    /**
     * These hooks return nothing, so they cannot consume the event or change its result.
     */
    void beforeOnTouchEvent(MotionEvent event);
    void beforeDispatchTouchEvent(MotionEvent event);
    void afterOnTouchEvent(MotionEvent event);
    void afterDispatchTouchEvent(MotionEvent event);

}
