/*
 * Unchecked exception for database failures that carries a message, an optional cause and a public
 * numeric error code.
 */
package com.taobao.android.cipherdb;

/**
 * 数据库异常类
 * 
 * 	
 */
@SuppressWarnings("serial")
public class CipherDBException extends RuntimeException {
	public CipherDBException() {
		super();
	}

	public CipherDBException(String msg) {
		super(msg);
	}
	
	public CipherDBException(int errorCode, String msg) {
		super(msg);
		this.errorCode = errorCode;
	}
	
	public CipherDBException(int errorCode, String msg, Throwable t) {
		super(msg, t);
	}
	
	public int errorCode;
}
