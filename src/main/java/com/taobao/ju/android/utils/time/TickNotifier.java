/*
 * Runnable forwarding a counter tick to its listener, when one is set.
 */
package com.taobao.ju.android.utils.time;

class TickNotifier implements Runnable {
	final TimeCounter counter;

	TickNotifier(TimeCounter counter) {
		this.counter = counter;
	}

	@Override
	public void run() {
		if (counter.listener != null)
			if (counter.timeoutMillis <= 0) {
				counter.listener.onTimeTick(counter.currentTime);
			} else {
				counter.listener.onTimeTick(counter.remainingTime);
			}
	}
}
