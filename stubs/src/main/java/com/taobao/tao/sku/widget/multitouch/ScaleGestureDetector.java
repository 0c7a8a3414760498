// Stand-in for the SKU SDK's multitouch ScaleGestureDetector (outside code): the platform detector, whose
// onScale callback also gets the focus point.
package com.taobao.tao.sku.widget.multitouch;

import android.content.Context;
import android.view.MotionEvent;

public class ScaleGestureDetector {
    private final android.view.ScaleGestureDetector mDetector;
    private float mScaleFactor = 1f;

    public ScaleGestureDetector(Context context, final SimpleOnScaleGestureListener listener) {
        mDetector = new android.view.ScaleGestureDetector(context, new android.view.ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(android.view.ScaleGestureDetector d) {
                mScaleFactor = d.getScaleFactor();
                return listener.onScale(ScaleGestureDetector.this, d.getFocusX(), d.getFocusY());
            }

            @Override
            public boolean onScaleBegin(android.view.ScaleGestureDetector d) {
                return listener.onScaleBegin(ScaleGestureDetector.this);
            }

            @Override
            public void onScaleEnd(android.view.ScaleGestureDetector d) {
                listener.onScaleEnd(ScaleGestureDetector.this);
            }
        });
    }

    public boolean onTouchEvent(MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public float getScaleFactor() {
        return mScaleFactor;
    }

    public boolean isInProgress() {
        return mDetector.isInProgress();
    }

    public static class SimpleOnScaleGestureListener {
        public boolean onScale(ScaleGestureDetector detector, float focusX, float focusY) {
            return false;
        }

        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
