// Stand-in for the on-device AI SDK: an error of a model run or data request (code, message, cause).
package com.tmall.android.dai;

public class DAIError extends Exception {
    public final int errorCode;

    public DAIError(int errorCode) {
        this(errorCode, null, null);
    }

    public DAIError(int errorCode, String message) {
        this(errorCode, message, null);
    }

    public DAIError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "DAIError{" + errorCode + ", " + getMessage() + "}";
    }
}
