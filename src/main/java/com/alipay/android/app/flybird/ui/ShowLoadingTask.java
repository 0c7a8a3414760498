/*
 * Runnable that shows the loading indicator on the window's container view.
 */
package com.alipay.android.app.flybird.ui;

class ShowLoadingTask implements Runnable {
	
	final FlybirdWindow owner;
	
	ShowLoadingTask(FlybirdWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.containerView.showLoading();
	}
}
