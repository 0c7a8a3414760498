/*
 * Unchecked exception whose four constructors pass any message and cause unchanged to
 * RuntimeException, so throwers need not declare it.
 */
package com.alibaba.poplayer.exception;

public class PoplayerException extends RuntimeException{
    private static final long serialVersionUID = 1L;
 
    public PoplayerException() {
        super();
    }
 
    public PoplayerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
 
    public PoplayerException(String detailMessage) {
        super(detailMessage);
    }
 
    public PoplayerException(Throwable throwable) {
        super(throwable);
    }
}
