package com.taobao.ju.android.atmosphere;

/**
 * One instance per PageInfo, so removeCallbacks can cancel the pending show.
 */
class ScheduleTask implements Runnable {
	final AtmosphereManager.PageInfo pageInfo;

	ScheduleTask(AtmosphereManager.PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

	@Override
	public void run() {
		pageInfo.showNext();
	}
}
