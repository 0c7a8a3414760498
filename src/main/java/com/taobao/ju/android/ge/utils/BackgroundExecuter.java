/*
 * Lazily creates one shared background executor and returns the same instance on every later call.
 */
package com.taobao.ju.android.ge.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台运行类
 * 
 */
public class BackgroundExecuter {
	private static Executor executor;

	public static Executor getExecutor() {
		if (executor == null) {
			// Two fixed threads and at most 16 waiting tasks; once both threads are busy and the
			// queue is full, a further submission is rejected by the pool's default handler.
			executor = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(16));
		}
		return executor;
	}
}
