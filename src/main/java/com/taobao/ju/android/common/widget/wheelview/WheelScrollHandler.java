/*
 * Drives scroll animation one message at a time: each message advances the Android Scroller and
 * passes the Y change since the last step to the listener. It re-posts the same message until the
 * scroller finishes, then justifies for message 0 or finishes scrolling for any other.
 */
package com.taobao.ju.android.common.widget.wheelview;

import android.os.Handler;
import android.os.Message;

class WheelScrollHandler extends Handler {
	final WheelScroller scroller;
	WheelScrollHandler(WheelScroller scroller){
		this.scroller = scroller;
	}
    @Override
    public void handleMessage(Message msg) {
        scroller.scroller.computeScrollOffset();
        int currY = scroller.scroller.getCurrY();
        // Delta is previous Y minus current Y, so moving from 100 to 130 reports -30.
        int delta = scroller.lastScrollY - currY;
        scroller.lastScrollY = currY;
        if (delta != 0) {
        	scroller.listener.onScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - scroller.scroller.getFinalY()) < 1) {
            currY = scroller.scroller.getFinalY();
            scroller.scroller.forceFinished(true);
        }
        if (!scroller.scroller.isFinished()) {
     	   scroller.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
        	scroller.justify();
        } else {
            scroller.finishScrolling();
        }
    }
}
