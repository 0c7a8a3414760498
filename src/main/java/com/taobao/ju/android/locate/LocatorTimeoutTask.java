/*
 * Timer task, run on the locator's timer thread, that stops location updates by calling deactivate
 * when the timeout expires.
 */
package com.taobao.ju.android.locate;

import com.taobao.ju.android.sdk.util.Logger2;

import java.util.TimerTask;

class LocatorTimeoutTask extends TimerTask {
	final GaodeLocator locator;

	LocatorTimeoutTask(GaodeLocator locator) {
		super();
		this.locator= locator;
	}

	@Override
	public void run() {
		Logger2.d("GaodeLocator", "timer run");
		locator.deactivate();
	}
}
