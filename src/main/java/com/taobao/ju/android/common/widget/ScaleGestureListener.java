/*
 * Forwards gestures to a ScaleImageView: a double tap zooms to the maximum around the touch point
 * and then calls cutting, while a confirmed single tap fires the view's click listener when one is
 * set.
 */
package com.taobao.ju.android.common.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 包含double click和single tap事件的监听
 *
 */
class ScaleGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ScaleImageView imageView;

    ScaleGestureListener(ScaleImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Touch coordinates are truncated to whole pixels.
        imageView.maxZoomTo((int) e.getX(), (int) e.getY());
        imageView.cutting();
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        boolean result = false;

        // The result is true only when the listener ran; otherwise the superclass default is
        // returned.
        if (imageView.mOnClickListener != null) {
            imageView.mOnClickListener.onClick(imageView);
            result = true;
        } else {
            result = super.onSingleTapConfirmed(e);
        }

        return result;
    }
}
