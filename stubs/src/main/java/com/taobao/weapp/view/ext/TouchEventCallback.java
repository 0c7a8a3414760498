package com.taobao.weapp.view.ext;

import android.view.MotionEvent;

/** Stand-in for the WeApp SDK's TouchEventCallback (not in the first commit): hears the touches of a list. */
public interface TouchEventCallback {
    void beforeOnTouchEvent(MotionEvent ev);
    void afterOnTouchEvent(MotionEvent ev);
    void beforeDispatchTouchEvent(MotionEvent ev);
    void afterDispatchTouchEvent(MotionEvent ev);
}
