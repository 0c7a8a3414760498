/*
 * Checked exception for SDK failures, with the usual message and cause constructors plus a public
 * integer code.
 */
package com.taobao.jusdk.base.exception;

public class GenericException extends Exception {

	private static final long serialVersionUID = -2431196726844826744L;

	/**
	 * No constructor sets this, so it stays 0 until a caller assigns it.
	 */
	public int code;
    public GenericException() {
        super();
    }

    public GenericException(Throwable cause) {
        super(cause);
    }

    public GenericException(String detailMessage) {
        super(detailMessage);
    }

    public GenericException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
