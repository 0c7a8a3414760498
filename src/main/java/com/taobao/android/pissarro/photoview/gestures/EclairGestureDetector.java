/*
 * Tracks which touch pointer drives dragging, so that a multi-touch gesture keeps a single active
 * pointer, and feeds that pointer's coordinates to BaseGestureDetector. onTouchEvent updates the
 * active pointer id and its index before delegating to the superclass, which reads positions
 * through getActiveX and getActiveY.
 */
package com.taobao.android.pissarro.photoview.gestures;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.taobao.android.pissarro.photoview.MotionEventCompat2;

@TargetApi(5)
public class EclairGestureDetector extends BaseGestureDetector {

    private int activePointerId = -1;

    private int activePointerIndex = 0;

    public EclairGestureDetector(Context context) {
        super(context);
    }

    @Override
    float getActiveX(MotionEvent ev) {
        try {
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            // Falls back to the first pointer's coordinate when the stored index cannot be used,
            // e.g. after findPointerIndex returned -1.
            return ev.getX();
        }
    }

    @Override
    float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                int pointerIndex = MotionEventCompat2.getPointerIndex(ev
                        .getAction());
                int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    // When the lifted pointer was at index 0, index 1 takes over, otherwise index
                    // 0 does; the stored last touch point moves to the new pointer.
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
        }

        // Recomputed on every event because pointer indices shift as fingers come and go, while
        // ids stay fixed.
        activePointerIndex = ev
                .findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        return super.onTouchEvent(ev);
    }
}
