// Stand-in for com.alibaba.wireless.security.open.SecException: a security guard failure with its error code.
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    private final int mErrorCode;

    public SecException(String message, int errorCode) {
        super(message);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
