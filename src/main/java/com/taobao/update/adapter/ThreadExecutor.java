/*
 * Lets the host supply its own executor for update background work.
 */
package com.taobao.update.adapter;

/**
 * 
 *
 * 如果业务方不想用默认的线程池
 *
 */
public interface ThreadExecutor {

	public void execute(Runnable runnable);
}
