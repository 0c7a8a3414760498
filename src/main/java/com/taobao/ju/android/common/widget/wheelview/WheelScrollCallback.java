/*
 * Relays WheelScroller events into WheelView: start and finish notify scrolling listeners once,
 * each step moves the wheel with scrollingOffset clamped to the view height, and finish resets the
 * offset.
 */
package com.taobao.ju.android.common.widget.wheelview;

class WheelScrollCallback implements WheelScroller.ScrollingListener {
	final WheelView view;
	
	WheelScrollCallback(WheelView view) {
		this.view = view;
	}
	   
    @Override
    public void onStarted() {
		view.isScrollingPerformed = true;
		view.notifyScrollingListenersAboutStart();
	}

	@Override
	public void onScroll(int distance) {
		view.doScroll(distance);
		
		int height = view.getHeight();
		if (view.scrollingOffset > height) {
			view.scrollingOffset = height;
			view.scroller.stopScrolling();
		} else if (view.scrollingOffset < -height) {
			view.scrollingOffset = -height;
			view.scroller.stopScrolling();
		}
	}

	@Override
	public void onFinished() {
		if (view.isScrollingPerformed){
			view.notifyScrollingListenersAboutEnd();
			view.isScrollingPerformed = false;
		}

		view.scrollingOffset = 0;
		view.invalidate();
	}

	@Override
	public void onJustify() {
		// Only an offset beyond one pixel triggers a corrective scroll; smaller remainders trigger
		// none.
		if (Math.abs(view.scrollingOffset) > 1) {
			view.scroller.scroll(view.scrollingOffset, 0);
		}
	}
}
