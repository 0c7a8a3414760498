/*
 * Unchecked exception for the database layer that carries a numeric errorCode along with the
 * message and optional cause; the constructors without a code leave errorCode at 0.
 */
package com.taobao.android.alivfsdb;

/**
 * The type AliVfsdb entry exception.
 */
public class AliDBException extends RuntimeException {
    /**
     * Error code
     */
    public int errorCode;

    public AliDBException() {
    }

    public AliDBException(String detailMessage) {
        super(detailMessage);
    }

    public AliDBException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public AliDBException(int errorCode, String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        this.errorCode = errorCode;
    }
}
