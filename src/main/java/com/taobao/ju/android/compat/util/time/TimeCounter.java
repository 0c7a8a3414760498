/*
 * Drives periodic callbacks from a java.util.Timer, reading time from a replaceable TimeProvider
 * (server-synchronized by default) and delivering ticks and an optional timeout to the listener on
 * the main thread through one shared Handler. start and stop do nothing when already in that
 * state; stop discards the timer so the next start builds a fresh one.
 */
package com.taobao.ju.android.compat.util.time;

import android.content.Context;
import android.os.Handler;

import com.taobao.ju.android.common.util.ServerTimeSynchronizer;

import java.util.Timer;
import java.util.TimerTask;

public class TimeCounter {
	protected Context context;
	long endTime;
	private long tickInterval = 1000;// 显示的时间粒度 // in millisec
	private float precision = 0.1f;// 精度
	private Timer timer;
	TimeCounterListener listener;
	private static Handler mainHandler;
	private boolean running = false;
	private TimeProvider timeProvider = new TimeProvider();

	public TimeCounter(Context context, long endTime, TimeCounterListener listener) {
		this(context, endTime, 1000, 0.1f, listener);
	}

	public TimeCounter(Context context, long endTime, long tickInterval,
			float precision, TimeCounterListener listener) {
		this.context = context;
		this.endTime = endTime;
		this.listener = listener;
		this.tickInterval = tickInterval; 
		if (precision <= 0 || precision > 1) {
			throw new RuntimeException("precision must fit with (0,1] ");
		}
		this.precision = precision;
		// One Handler, from the first counter's context, serves every counter.
		if (mainHandler == null) {
			mainHandler = new Handler(context.getMainLooper());
		}
	}

	public synchronized void start() {
		if (!running) {
			running = true;
			if (timer == null) {
				timer = new Timer();
			}
			// Polls every tickInterval*precision ms, truncated to long; e.g. 1000 * 0.1 polls
			// every 100 ms. Each start schedules a new CounterTask with lastTick 0, so its first
			// run always ticks.
			timer.scheduleAtFixedRate(new CounterTask(), 0,
					(long) (tickInterval * precision));
		}
	}

	public synchronized void stop() {
		if (running) {
			running = false;
			if (timer != null) {
				timer.cancel();
				// A cancelled Timer cannot be rescheduled, so it is dropped and rebuilt by start.
				timer = null;
			}
		}
	}

	public void setTimeProvider(TimeProvider timeProvider) {
		this.timeProvider = timeProvider;
	}

	class CounterTask extends TimerTask {
		// owning counter, read by the runnables posted to the main thread
		final TimeCounter counter = TimeCounter.this;
		private long lastTick = 0;

		@Override
		public void run() {
			long now = timeProvider.getCurrentTime();

			// Timeout applies only to a positive endTime; it stops polling and reports once.
			if (endTime > 0 && now > endTime) {
				stop();
				if (listener != null) {
					mainHandler.post(new TimeOutRunnable(this));
				}
			} else {
				long left = endTime - now;
				if (precision == 1.0f) {
					if (listener != null) {
						mainHandler.post(new TimeTickRunnable(this, now, left));
					}
				} else {
					// Below full precision a tick is emitted only when the clock enters a new
					// tickInterval bucket, e.g. going from 999 to 1000 ms, so ticks land within
					// one poll period of each boundary.
					long timeTick = now / tickInterval;
					if (timeTick > lastTick) {
						lastTick = timeTick;
						if (listener != null) {
							mainHandler.post(new TimeTickFallbackRunnable(this, now, left));
						}
					}
				}
			}
		}
	}

	public static class TimeProvider {
		public long getCurrentTime() {
			return ServerTimeSynchronizer.getLocalServTime();
		}
	}
}
