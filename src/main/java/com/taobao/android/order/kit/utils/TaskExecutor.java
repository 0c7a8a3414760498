/*
 * Runs tasks off the caller's thread on one shared cached pool, which reuses idle threads; null
 * tasks are dropped.
 */
package com.taobao.android.order.kit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
	private static ExecutorService executor = Executors.newCachedThreadPool();

	public static void runTask(Runnable task) {
		if (executor != null && task != null) {
			executor.execute(task);

		}
	}
}
