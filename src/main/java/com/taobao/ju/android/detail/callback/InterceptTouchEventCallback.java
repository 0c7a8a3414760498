package com.taobao.ju.android.detail.callback;

import android.view.MotionEvent;

/**
 * Description :
 * To change the onInterceptTouchEvent() logic of a view
 */
public interface InterceptTouchEventCallback {

    /**
     * The return value replaces onInterceptTouchEvent(); true takes the gesture from the children.
     */
    boolean onInterceptTouchEvent(MotionEvent event);

}
