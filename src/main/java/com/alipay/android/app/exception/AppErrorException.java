/*
 * Checked exception for application errors; the message-only constructor delegates with a null
 * cause.
 */
package com.alipay.android.app.exception;

public final class AppErrorException extends Exception {
	private static final long serialVersionUID = 4918321648798599467L;
	public AppErrorException(String detailMessage) {
		this(detailMessage, null);
	}
	public AppErrorException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
