package com.taobao.ju.android.atmosphere;

/**
 * One instance per PageState, so removeCallbacks can cancel the pending show.
 */
class ScheduleTask implements Runnable {
	final AtmosphereManager.PageState pageInfo;

	ScheduleTask(AtmosphereManager.PageState pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public void run() {
		pageInfo.showNext();
	}
}
