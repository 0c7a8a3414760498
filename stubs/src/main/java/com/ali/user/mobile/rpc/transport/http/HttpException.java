// Stand-in for the sign-in SDK's com.ali.user.mobile.rpc.transport.http.HttpException: a failed post, with the SDK's
// network error code (1: no network, 2: timeout, 5: server error, ...).
package com.ali.user.mobile.rpc.transport.http;

public class HttpException extends Exception {

    private final int mCode;
    private final String mMsg;

    public HttpException(int code, String msg) {
        super(msg);
        mCode = code;
        mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
