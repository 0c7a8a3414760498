/*
 * Turns gestures into WheelScroller motion: drags are consumed unchanged, and a fling starts the
 * scroller's fling animation.
 */
package com.taobao.android.trade.ui.widget.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener{
    final WheelScroller   scroller;

    ScrollGestureListener(WheelScroller wheelScroller){
        scroller = wheelScroller;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // Zeroed so that the handler's deltas start from the fling origin.
        scroller.lastScrollY = 0;
        scroller.scroller.fling(0, scroller.lastScrollY, 0, (int) -velocityY, 0, 0,
                -Integer.MAX_VALUE, Integer.MAX_VALUE);
        // Message code 0 makes ScrollHandler justify the wheel, rather than finish it, once the
        // fling ends.
        scroller.setNextMessage(0);
        return true;
    }
}
