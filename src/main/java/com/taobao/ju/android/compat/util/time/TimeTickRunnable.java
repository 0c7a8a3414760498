/*
 * Carries one tick to the main thread on every poll when precision is exactly 1.
 */
package com.taobao.ju.android.compat.util.time;

class TimeTickRunnable implements Runnable {
	final TimeCounter.CounterTask task;
	final long time;
	final long remaining;

	TimeTickRunnable(TimeCounter.CounterTask task, long time, long remaining) {
		this.task = task;
		this.time = time;
		this.remaining = remaining;
	}

	@Override
	public void run() {

		// Same choice as the fallback: absolute time without an end time, remaining milliseconds
		// otherwise.
		if (task.counter.endTime <= 0) {
			task.counter.listener.onTimeTick(time);
		} else {
			task.counter.listener.onTimeTick(remaining);
		}
	}

}
