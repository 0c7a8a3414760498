package com.taobao.jusdk.base.exception;

/**
 * A single callback that callers hand an exception to for handling.
 */
public interface ExceptionHandler {
	/**
	 * 处理一个异常
	 * @param ex 异常
	 */
	void handle(Exception ex);
}
