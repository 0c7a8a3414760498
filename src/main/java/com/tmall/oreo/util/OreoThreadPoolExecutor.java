/*
 * Lazily builds one process-wide scheduled pool with two core threads and runs submitted tasks on
 * it. Its threads come from a private factory that names them from a shared counter.
 */
package com.tmall.oreo.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class OreoThreadPoolExecutor {

	/**
	 * volatile lets the double-checked lock in getScheduledExecutor hand a fully built pool to
	 * other threads.
	 */
	private static volatile ScheduledThreadPoolExecutor scheduleThreadPoolExecutor;

	public static final AtomicInteger integer = new AtomicInteger();

	public static ScheduledThreadPoolExecutor getScheduledExecutor() {
		if (scheduleThreadPoolExecutor == null) {
			synchronized (OreoThreadPoolExecutor.class) {
				if (scheduleThreadPoolExecutor == null) {
					scheduleThreadPoolExecutor = new ScheduledThreadPoolExecutor(2, new OreoThreadFactory());
				}
			}
		}
		return scheduleThreadPoolExecutor;
	}

	/**
	 * Tasks will be discarded if any exception happened.
	 */
	public static void execute(Runnable runnable) {
		// A null or rejected task makes execute throw, and that error is logged here rather than
		// passed to the caller.
		try {
			getScheduledExecutor().execute(runnable);
		} catch (Throwable t) {
			OreoLog.e("OreoThreadPoolExecutor", "execute", t);
		}
	}

	private static class OreoThreadFactory implements ThreadFactory {

		public OreoThreadFactory() {
		}

		@Override
		public Thread newThread(final Runnable r) {
			int id = integer.getAndIncrement();
			// The counter starts at 0, so the threads are named "Oreo:0", "Oreo:1" and so on.
			Thread thread = new Thread(r, "Oreo" + ':' + id);
			thread.setPriority(Thread.NORM_PRIORITY);
			return thread;
		}
	}

}
