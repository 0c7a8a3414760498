/*
 * Delivers a counter's timeout to its listener on the main thread; posted only when a listener
 * exists.
 */
package com.taobao.ju.android.compat.util.time;

class TimeOutRunnable implements Runnable {
	final TimeCounter.CounterTask task;

	TimeOutRunnable(TimeCounter.CounterTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.counter.listener.onTimeOut();
	}
}
