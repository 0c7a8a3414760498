/*
 * Lazily builds two process-wide scheduled pools, one with a single thread and one with four,
 * whose threads are named "AWCN:" plus a counter. The one-thread pool runs the connectivity checks
 * posted by NetworkStatusHelper's receiver.
 */
package anet.channel.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolExecutorFactory {
	
	private static volatile ScheduledThreadPoolExecutor scheduledExecutor;
	private static volatile ScheduledThreadPoolExecutor sendScheduledExecutor;
	
	public static ScheduledThreadPoolExecutor getScheduledExecutor(){
		// The volatile field lets the unlocked read skip the lock once a pool exists, and the
		// second check stops racing callers from each building one.
		if(scheduledExecutor == null){
			synchronized (ThreadPoolExecutorFactory.class) {
				if (scheduledExecutor == null) {
					scheduledExecutor = new ScheduledThreadPoolExecutor(1, new TBThreadFactory());
				}
			}
		}
		return scheduledExecutor;
	}
	
	public static ScheduledThreadPoolExecutor getSendScheduledExecutor(){
		if(sendScheduledExecutor == null){
			synchronized (ThreadPoolExecutorFactory.class) {
				if (sendScheduledExecutor == null) {
					sendScheduledExecutor = new ScheduledThreadPoolExecutor(4, new TBThreadFactory());
				}
			}
		}
		return sendScheduledExecutor;
	}
	
	/**
	 * The thread factory
	 */
	static class TBThreadFactory implements ThreadFactory {
		
		private final static AtomicInteger threadCounter = new AtomicInteger();

		@Override
		public Thread newThread(final Runnable r) {
			// The counter is static, so threads from both pools share one sequence: AWCN:0, AWCN:1
			// and so on.
			int c = threadCounter.getAndIncrement();
			Thread th = new Thread(r, "AWCN:" + c);
			th.setPriority(Thread.NORM_PRIORITY);
			return th;
		}
	}

}
