package com.taobao.sdk.seckill.business;

/**
 * Callback for a remote call; T is the type passed to onSuccess.
 */
public interface EasyRemoteCallback<T> {
	/**
	 * 调用远程成功回调方法
	 * @param t
	 */
	public void onSuccess(T t);
	/**
	 * 调用远程失败回调方法
	 * @param errorCode
	 * @param errorMsg
	 */
	public void onFailed(String errorCode,String errorMsg);
}
