/*
 * Checked exception base carrying a public numeric code that no constructor sets; it stays 0
 * unless a caller assigns it.
 */
package com.taobao.ju.android.sdk.exception;

/**
 * Generic Exception
 *
 */
public class GenericException extends Exception {

    private static final long serialVersionUID = -2431196726844826744L;
    public int code;

    protected GenericException() {
    }

    protected GenericException(Throwable th) {
        super(th);
    }

    public GenericException(String msg) {
        super(msg);
    }

    public GenericException(String msg, Throwable th) {
        super(msg, th);
    }

}
