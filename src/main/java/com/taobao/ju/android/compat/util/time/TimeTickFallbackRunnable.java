/*
 * Carries one tick from the timer thread to the main thread when precision is below 1.
 */
package com.taobao.ju.android.compat.util.time;

class TimeTickFallbackRunnable implements Runnable {
	final TimeCounter.CounterTask task;
	final long time;
	final long remaining;

	TimeTickFallbackRunnable(TimeCounter.CounterTask task, long time, long remaining) {
		this.task = task;
		this.time = time;
		this.remaining = remaining;
	}

	@Override
	public void run() {
		// endTime is read when this runs: with none set the absolute time is passed, otherwise the
		// milliseconds remaining.
		if (task.counter.endTime <= 0) {
			task.counter.listener.onTimeTick(time);
		} else {
			task.counter.listener.onTimeTick(remaining);
		}
	}
}
