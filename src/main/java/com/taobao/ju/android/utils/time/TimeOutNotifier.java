/*
 * Runnable telling the task owner's listener that the timeout was reached.
 */
package com.taobao.ju.android.utils.time;

class TimeOutNotifier implements Runnable {

	final TimeCounter.TickTask task;

	TimeOutNotifier(TimeCounter.TickTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.owner.listener.onTimeOut();
	}
}
