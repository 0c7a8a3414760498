/*
 * Runs callables on a shared cached thread pool and, when asked, races each one against a timer on
 * a one-thread scheduler. A TimeoutedTaskWrapper holds the state both sides share: the task marks
 * itself done and cancels the timer, while the timer interrupts the task and then runs the
 * fallback callable.
 */
package com.taobao.tao.detail.biz.api5.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
	private static ExecutorService executorService = Executors.newCachedThreadPool();//线程池
	private static ScheduledExecutorService timeOutExecutorService = Executors.newScheduledThreadPool(1);
	public static void execute(final Callable callable, final Callable timeoutCallable,int timeoutSec){
		
		final TimeoutedTaskWrapper timeoutedTaskWrapper = new TimeoutedTaskWrapper();
		timeoutedTaskWrapper.realFuture = executorService.submit(new Callable(){

			@Override
			public Object call() throws Exception {
				Object result = callable.call();
				timeoutedTaskWrapper.done = true;
				timeoutedTaskWrapper.cancelTimeoutTask();
				return result;
			}
			
		});
		
		// A timeoutSec of zero or less arms no timer, so the task may run without limit.
		if(timeoutSec > 0){
			timeoutedTaskWrapper.timeoutFuture = timeOutExecutorService.schedule(new Callable(){
				@Override
				public Object call() throws Exception {
					timeoutedTaskWrapper.cancelRealTask();
					if(timeoutCallable != null){
						return timeoutCallable.call();
					}
					return null;
				}
			}, timeoutSec, TimeUnit.SECONDS);
			// The task may finish before timeoutFuture is assigned, in which case its own cancel
			// call finds null; this check then cancels the timer.
			if(timeoutedTaskWrapper.done){
				timeoutedTaskWrapper.cancelTimeoutTask();
			}
		}
	}
	public static Future execute(final Callable callable){
		return executorService.submit(callable);
	}
	static final class TimeoutedTaskWrapper {
		volatile Future realFuture;
		volatile ScheduledFuture timeoutFuture;
		volatile boolean done;
		void cancelRealTask(){
			if(realFuture != null){
				realFuture.cancel(true);
			}
		}
		void cancelTimeoutTask(){
			if(timeoutFuture != null){
				timeoutFuture.cancel(true);
			}
		}
	}
}
