/*
 * Scrolls the manager's scroll view all the way to its right end each time it runs.
 */
package com.tmall.wireless.module.search.xbiz.component;

import android.view.View;

class ScrollToEndRunnable implements Runnable {

	final TMSearchHeadInputManager manager;

	ScrollToEndRunnable(TMSearchHeadInputManager manager ) {
		this.manager  = manager ;
	}

	@Override
	public void run() {
		manager.scrollView.fullScroll(View.FOCUS_RIGHT);
	}
	
}
