/*
 * Runs when a timed task overruns. It cancels the main task through the shared handle, then runs
 * the optional timeout task and returns its result, or null when none was given.
 */
package com.taobao.tao.detail.biz.api5.common;

import com.taobao.verify.Verifier;

import java.util.concurrent.Callable;

/**
 * 超时后取消主任务，并执行超时任务
 */
final class TimeoutCallable implements Callable {
	final Callable callable;
	final TimedTaskExecutor.TaskHandle handle;

	TimeoutCallable(TimedTaskExecutor.TaskHandle handle,
			Callable callable) {
		this.handle = handle;
		this.callable = callable;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public Object call() throws Exception {
		handle.cancelFuture();
		return callable != null ? callable.call() : null;
	}
}
