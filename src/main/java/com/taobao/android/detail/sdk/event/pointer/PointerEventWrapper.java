package com.taobao.android.detail.sdk.event.pointer;

import android.view.MotionEvent;

/**
 * 指针事件包装类，直接读取被包装的MotionEvent
 */

public class PointerEventWrapper extends MotionEventWrapper {

    /**
     * Protected, so instances are created only from this package or a subclass.
     */
    protected PointerEventWrapper(MotionEvent event) {
        super(event);
    }

    /**
     * @param pointerIndex the index of the pointer for which to return X
     *                     coordinate
     */
    @Override
    public float getX(int pointerIndex) {
        // Reads straight from the wrapped event with no offset or scaling; pointerIndex must lie
        // in [0, getPointerCount()).
        return motionEvent.getX(pointerIndex);
    }

    /**
     * @param pointerIndex the index of the pointer for which to return Y
     *                     coordinate
     */
    @Override
    public float getY(int pointerIndex) {
        return motionEvent.getY(pointerIndex);
    }

    /**
     * 当前触发点的数量
     */
    @Override
    public int getPointerCount() {
        // Number of pointers in this event; valid indices run from 0 to this value minus 1.
        return motionEvent.getPointerCount();
    }

    /**
     * 当前触发点的pointid
     *
     * @param pointerIndex 触发点在MotionEvent的index
     * @return pointid
     */
    @Override
    public int getPointerId(int pointerIndex) {
        // Maps an index to the pointer id. Track a finger across events by its id, because its
        // index can change between events.
        return motionEvent.getPointerId(pointerIndex);
    }
}
