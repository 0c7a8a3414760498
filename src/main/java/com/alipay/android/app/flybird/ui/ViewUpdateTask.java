/*
 * Runnable that asks its owning window to refresh its view.
 */
package com.alipay.android.app.flybird.ui;

class ViewUpdateTask implements Runnable {
	
	final FlybirdWindow owner;
	
	ViewUpdateTask(FlybirdWindow owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.updateView();
	}
}
