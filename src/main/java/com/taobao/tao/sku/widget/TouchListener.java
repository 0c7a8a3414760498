package com.taobao.tao.sku.widget;

import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends each touch to the owner's detectors: the plain gesture detector only while no scale is in
 * progress, and the scale detector on API level 7 and above.
 */
class TouchListener implements View.OnTouchListener {
    final SkuSingleScalePopWindow owner;

    TouchListener(SkuSingleScalePopWindow owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!owner.mOnScale) {
            owner.mGestureDetector.onTouchEvent(event);
        }
        if (Build.VERSION.SDK_INT >= 7) {
            owner.mScaleGestureDetector.onTouchEvent(event);
        }
        // Returning true consumes every event.
        return true;

    }
}
