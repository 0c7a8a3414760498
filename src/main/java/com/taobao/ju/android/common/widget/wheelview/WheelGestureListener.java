/*
 * Feeds touch gestures into a WheelScroller: plain scroll gestures are consumed without doing
 * anything, while a fling starts the inner scroller from Y 0 and then calls setNextMessage(0).
 */
package com.taobao.ju.android.common.widget.wheelview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelScroller scroller;
	WheelGestureListener(WheelScroller scroller){
		this.scroller = scroller;
	}
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
    	// Resetting lastScrollY to 0 makes the handler's per-step deltas start from the fling
    	// origin.
    	scroller.lastScrollY = 0;
        int maxY = 0x7FFFFFFF;
        int minY = -maxY;
        scroller.scroller.fling(0, scroller.lastScrollY, 0, (int) -velocityY, 0, 0, minY,
                maxY);
        scroller.setNextMessage(0);
        return true;
    }
}
