/*
 * Runnable that has the main activity report the current notification switch state.
 */
package com.taobao.ju.android.ui.main;

/*package*/ class TabbarRefreshTask implements Runnable{

	final TabMainActivity activity;

	TabbarRefreshTask(final TabMainActivity activity){
	   this.activity=activity;
	}
	
	@Override
	public void run() {
		activity.reportNotificationSwitchState();
	}
}
