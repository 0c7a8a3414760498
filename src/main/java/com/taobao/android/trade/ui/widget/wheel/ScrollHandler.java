/*
 * Drives one frame of scroller animation per message, forwarding each Y change to the scrolling
 * listener and reposting itself until the scroller finishes.
 */
package com.taobao.android.trade.ui.widget.wheel;

import android.os.Handler;
import android.os.Message;

class ScrollHandler extends Handler{

    final WheelScroller scroller;

    ScrollHandler(WheelScroller wheelScroller){
        scroller = wheelScroller;
    }

    @Override
    public void handleMessage(Message msg) {
        scroller.scroller.computeScrollOffset();
        int currY = scroller.scroller.getCurrY();
        // Distance moved since the last frame: lastScrollY 0 and currY -30 give 30.
        int delta = scroller.lastScrollY - currY;
        scroller.lastScrollY = currY;
        if (delta != 0) {
            scroller.listener.onScroll(delta);
        }

        // scrolling is not finished when it comes to final Y
        // so, finish it manually
        if (Math.abs(currY - scroller.scroller.getFinalY()) <= 0) {
            currY = scroller.scroller.getFinalY();
            scroller.scroller.forceFinished(true);
        }
        // A code of 0 ends with justify and any other code with finishScrolling; an unfinished run
        // reposts the same code.
        if (!scroller.scroller.isFinished()) {
            scroller.animationHandler.sendEmptyMessage(msg.what);
        } else if (msg.what == 0) {
            scroller.justify();
        } else {
            scroller.finishScrolling();
        }
    }
}
