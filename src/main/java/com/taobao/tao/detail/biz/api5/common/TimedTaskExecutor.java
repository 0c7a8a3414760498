/*
 * Runs tasks on a shared cached thread pool and, when a timeout is given, races each task against
 * a single-thread scheduler. TaskHandle links the two futures. CancelOnCompleteCallable cancels
 * the timeout when the task finishes first. TimeoutCallable cancels the task and runs the timeout
 * task when the delay expires first.
 */
package com.taobao.tao.detail.biz.api5.common;

import com.taobao.verify.Verifier;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *
 * 
 * 在一段时间后取消的任务执行器
 * 
 * 超时时间到的情况：
 * 1、取消提交的任务，直接返回
 * 2、调用timeoutTask(如果非空)
 * 
 * 没超时的情况：
 * 1、取消超时任务
 * 
 */
public class TimedTaskExecutor {

	private static ExecutorService cachedExecutor = Executors
			.newCachedThreadPool();
	// 定时任务的执行器，暂仅供TimeoutCallable调用，提交超时取消任务
	private static ScheduledExecutorService scheduledExecutor = Executors
			.newScheduledThreadPool(1);

	public TimedTaskExecutor() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	/**
	 * timeout is in seconds. Zero or a negative value schedules no timeout, so the task runs
	 * without a limit and timeoutTask is never called.
	 */
	public static void execute(Callable task, Callable timeoutTask, int timeout) {
		TaskHandle taskHandle = new TaskHandle();
		taskHandle.future = cachedExecutor
				.submit(new CancelOnCompleteCallable(task, taskHandle));
		if (timeout > 0) {
			taskHandle.timeoutFuture = scheduledExecutor
					.schedule(new TimeoutCallable(taskHandle, timeoutTask),
							timeout, TimeUnit.SECONDS);
		}
	}

	/**
	 * Submits without any timeout and hands back the plain Future.
	 */
	public static Future execute(Callable task) {
		return cachedExecutor.submit(task);
	}

	static final class TaskHandle {
		Future future;
		ScheduledFuture timeoutFuture;

		TaskHandle() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
		}

		void cancelFuture() {
			if (future != null) {
				// cancel(true) also interrupts the task's thread if it is running.
				future.cancel(true);
			}
		}

		void cancelTimeout() {
			if (timeoutFuture != null) {
				timeoutFuture.cancel(true);
			}
		}
	}
}
