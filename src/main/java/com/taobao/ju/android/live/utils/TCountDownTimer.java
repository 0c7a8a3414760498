package com.taobao.ju.android.live.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Handler-driven countdown; ticks and onFinish run on the thread whose Looper was current when the
 * timer was constructed.
 */
public abstract class TCountDownTimer {
	private boolean cancelled = false;
	/**
	 * the millis of count down
	 */
	private final long millisInFuture;

	/**
	 * @see #TCountDownTimer(long, long) #TCountDownTimer(long, long)
	 */
	private final long countDownInterval;

	private long stopTimeMillis;
	public boolean isStart = false;

	private TimerHandler timerHandler;

	/**
	 * @param millisInFuture
	 *            The number of millis in the future from the call to {@link #start()} until the
	 *            countdown is done and {@link #onFinish()} is called.
	 * @param countDownInterval
	 *            The interval along the way to receive {@link #onTick(long)} callbacks.
	 */

	public TCountDownTimer(final long millisInFuture, final long countDownInterval) {
		super();
		this.millisInFuture = millisInFuture;
		this.countDownInterval = countDownInterval;

		timerHandler = new TimerHandler();
	}

	/**
	 * Cancel the countdown.
	 */
	public synchronized final void cancel() {
		cancelled = true;
		isStart = false;
		// Message 1 is the only timer message; removing it drops a pending step, and the cancelled
		// flag stops one already being handled.
		timerHandler.removeMessages(1);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	/**
	 * Start the countdown.
	 */
	public synchronized final TCountDownTimer start() {
		cancelled = false;
		// A non-positive duration calls onFinish at once, synchronously, with no tick and isStart
		// unchanged.
		if (millisInFuture <= 0) {
			onFinish();
		} else {
			// elapsedRealtime keeps wall-clock changes from shifting the end time.
			stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
			timerHandler.sendMessage(timerHandler.obtainMessage(1));
			isStart = true;
		}
		return this;
	}

	public abstract void onTick(long millisUntilFinished);

	public abstract void onFinish();

	public class TimerHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			// Locked on the timer so start or cancel cannot interleave with a step.
			synchronized (TCountDownTimer.this) {
				if (cancelled) {
					return;
				}
				// Remaining time is recomputed from the fixed end time each step, so handler
				// delays do not accumulate.
				final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();
				if (millisLeft <= 0) {
					onFinish();
					isStart = false;
				} else if (millisLeft < countDownInterval) {
					// no tick, just delay until done
					sendMessageDelayed(obtainMessage(1), millisLeft);
				} else {
					long lastTickStart = SystemClock.elapsedRealtime();
					onTick(millisLeft);
					long delay;
					// Aims one interval after this tick began; if onTick overran, whole intervals
					// are added, e.g. interval 1000 and onTick taking 2300 gives -1300, then 700.
					delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
					// take into account user's onTick taking time to execute
					while (delay < 0)
						delay += countDownInterval;
					sendMessageDelayed(obtainMessage(1), delay);
				}
			}
		}
	}

}
