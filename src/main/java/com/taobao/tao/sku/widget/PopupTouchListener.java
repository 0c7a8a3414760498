/*
 * Sends touches on the zoom popup to its gesture detectors, skipping the tap and scroll detector
 * during a pinch, and always consumes the event.
 */
package com.taobao.tao.sku.widget;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final ZoomImagePopup owner;

    PopupTouchListener(ZoomImagePopup parent) {
        owner = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!owner.scaling)
            owner.gestureDetector.onTouchEvent(event);

        if (Build.VERSION.SDK_INT >= 7) {
            owner.scaleGestureDetector.onTouchEvent(event);
        }

        return true;
    }
}
