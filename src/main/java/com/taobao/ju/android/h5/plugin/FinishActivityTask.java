package com.taobao.ju.android.h5.plugin;

import android.app.Activity;

/**
 * Closes the given activity; posted to the UI thread by WVNative.
 */
class FinishActivityTask implements Runnable {
	final WVNative wvNative;
	final Activity activity;

	FinishActivityTask(com.taobao.ju.android.h5.plugin.WVNative wvNative, Activity activity) {
		this.wvNative = wvNative;
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
