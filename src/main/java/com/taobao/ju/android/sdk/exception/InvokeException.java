package com.taobao.ju.android.sdk.exception;

public class InvokeException extends GenericException {

    private static final long serialVersionUID = 1L;

    public InvokeException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public InvokeException(int code, String msg, Throwable th) {
        super(msg, th);
        this.code = code;
    }
}
