package com.taobao.android.detail.sdk.event.pointer;

import android.view.MotionEvent;

/**
 * A MotionEvent seen through the pointer members that touch handlers read; the subclass reads
 * each pointer from the wrapped event.
 */
public abstract class MotionEventWrapper {
    protected final MotionEvent motionEvent;

    protected MotionEventWrapper(MotionEvent event) {
        motionEvent = event;
    }

    public static PointerEventWrapper wrap(MotionEvent event) {
        return new PointerEventWrapper(event);
    }

    public int getAction() {
        return motionEvent.getAction();
    }

    public float getX() {
        return motionEvent.getX();
    }

    public float getY() {
        return motionEvent.getY();
    }

    public abstract float getX(int pointerIndex);

    public abstract float getY(int pointerIndex);

    public abstract int getPointerCount();

    public abstract int getPointerId(int pointerIndex);
}
