/*
 * When run, scrolls the tab component's scroll view horizontally by a fixed number of pixels.
 */
package com.taobao.order.list.ui;

class TabScrollRunnable implements Runnable {

	final int scrollDelta;
	final OrderTypeTabComponent owner;
	TabScrollRunnable(OrderTypeTabComponent owner, int scrollDelta) {
		this.owner = owner;
		this.scrollDelta = scrollDelta;
	}
	
	@Override
	public void run() {
		owner.scrollView.scrollBy(scrollDelta, 0);
	}
}
