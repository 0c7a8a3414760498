/*
 * Runnable that moves the shared AppForeground state to background and notifies every listener,
 * only if the app is still marked both foreground and paused when it runs.
 */
package com.taobao.ju.android.common;

import android.util.Log;

class AppBackgroundRunnable implements Runnable {
	final AppForeground foreground;

	AppBackgroundRunnable(AppForeground foreground) {
		this.foreground = foreground;
	}


	@Override public void run() {
		if (foreground.foreground && foreground.paused) {
			foreground.foreground = false;
			String TAG = AppForeground.TAG;
			for (AppForeground.Listener l : foreground.listeners) {
				// Each listener is guarded separately, so one throwing doesn't stop the rest.
				try {
					l.onBecameBackground();
				} catch (Exception exc) {
					Log.e(TAG, "Listener threw exception!", exc);
				}
			}
		} else {
			String TAG = AppForeground.TAG;
		}
	}
}
