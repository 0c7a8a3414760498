// Stand-in for the Mozart audio SDK's exception (outside code): an error code and its message.
package com.taobao.android.mozart.exception;

public class MozartException extends Exception {
    public int errorCode;
    public String errorMsg;

    public MozartException(int errorCode) {
        super("mozart error " + errorCode);
        this.errorCode = errorCode;
        this.errorMsg = getMessage();
    }
}
