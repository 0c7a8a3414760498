package com.taobao.ju.android.utils.time;

class TickNotifier implements Runnable {
	final TimeCounter counter;

	TickNotifier(TimeCounter counter) {
		this.counter = counter;
	}

	/**
	 * Count-up mode reports the current time; countdown mode reports the remaining milliseconds.
	 */
	@Override
	public void run() {
		if (counter.listener != null)
			if (counter.endTime <= 0) {
				counter.listener.onTimeTick(counter.curT);
			} else {
				counter.listener.onTimeTick(counter.remainT);
			}
	}
}
