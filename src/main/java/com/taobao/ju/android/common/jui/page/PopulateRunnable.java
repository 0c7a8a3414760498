/*
 * Deferred task that sets the pager's scroll state to 0 and then calls populate on it.
 */
package com.taobao.ju.android.common.jui.page;

class PopulateRunnable implements Runnable {

    final VerticalViewPager pager;

    PopulateRunnable(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
	public void run() {
        pager.setScrollState(0);
        pager.populate();
	}
}
