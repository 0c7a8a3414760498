/*
 * Wraps a task so that its scheduled timeout is cancelled once the task returns normally. If the
 * delegate throws, cancelTimeout is skipped and the timeout may still fire.
 */
package com.taobao.tao.detail.biz.api5.common;

import com.taobao.verify.Verifier;

import java.util.concurrent.Callable;

/**
 * 执行完后，取消超时任务
 */
final class CancelOnCompleteCallable implements Callable {
	final Callable delegate;
	final TimedTaskExecutor.TaskHandle handle;

	CancelOnCompleteCallable(Callable delegate, TimedTaskExecutor.TaskHandle handle) {
		this.delegate = delegate;
		this.handle = handle;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public Object call() throws Exception {
		Object o = delegate.call();
		handle.cancelTimeout();
		return o;
	}

}
