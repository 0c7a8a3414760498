/*
 * Applies scroller events to a WheelView: it marks and announces the start, moves the view for
 * each step, announces the end and resets the offset, and scrolls back leftover offset when
 * justifying.
 */
package com.taobao.android.trade.ui.widget.wheel;

class WheelViewScrollListener implements WheelScroller.ScrollingListener {
    final WheelView wheelView;

    WheelViewScrollListener(WheelView view){
        wheelView = view;
    }

    @Override
    public void onStarted() {
        wheelView.isScrollingPerformed = true;
        wheelView.notifyScrollingListenersAboutStart();
    }

    @Override
    public void onScroll(int distance) {
        wheelView.doScroll(distance);

        // change data while out of values
        int height = wheelView.getHeight();
        // The offset is clamped to one view height in either direction and scrolling is stopped;
        // height 200 with offset 250 becomes 200.
        if (wheelView.scrollingOffset > height) {
            wheelView.scrollingOffset = height;
            wheelView.scroller.stopScrolling();
        } else if (wheelView.scrollingOffset < -height) {
            wheelView.scrollingOffset = -height;
            wheelView.scroller.stopScrolling();
        }
    }

    @Override
    public void onFinished() {
        // The end is announced only once per start.
        if (wheelView.isScrollingPerformed) {
            wheelView.notifyScrollingListenersAboutEnd();
            wheelView.isScrollingPerformed = false;
        }

        wheelView.scrollingOffset = 0;
        wheelView.invalidate();
    }

    @Override
    public void onJustify() {
        if (Math.abs(wheelView.scrollingOffset) > 1) {
            wheelView.scroller.scroll(wheelView.scrollingOffset, 0);
        }
    }
}
