/*
 * Runnable that moves the watchdog's heartbeat counter forward by one each time it runs.
 */
package com.alibaba.motu.crashreporter.handler.stuck;

import com.taobao.verify.Verifier;

/**
 * 在主线程上推进心跳计数
 */
class TickRunnable implements Runnable {
	final StuckWatchDog watchDog;

	TickRunnable(StuckWatchDog watchDog) {
		this.watchDog = watchDog;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		// The counter wraps modulo 10 and stays in the range 0 to 9; for example, 9 becomes 0.
		watchDog.tick = (watchDog.tick+1)%10;
	}
}
