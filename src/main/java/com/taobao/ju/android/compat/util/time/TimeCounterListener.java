/*
 * Callbacks a TimeCounter delivers on the main thread: one per tick, and one on timeout.
 */
package com.taobao.ju.android.compat.util.time;

public interface TimeCounterListener {
	public void onTimeTick(long time);
	public void onTimeOut();
}
