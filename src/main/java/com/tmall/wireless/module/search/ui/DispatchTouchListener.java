/*
 * Callback that receives a view together with a touch event dispatched for it.
 */
package com.tmall.wireless.module.search.ui;

import android.view.MotionEvent;
import android.view.View;

public interface DispatchTouchListener {
    void onDispatchTouch(View view, MotionEvent motionEvent);
}
