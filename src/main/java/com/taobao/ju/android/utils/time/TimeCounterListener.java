/*
 * Callback pair for a time counter: a periodic tick and a single timeout.
 */
package com.taobao.ju.android.utils.time;

/**
 * 
 * @tags 时间服务监听
 */
public interface TimeCounterListener{
	public void onTimeTick(long duration);
	//超时
	public void onTimeOut();
}
