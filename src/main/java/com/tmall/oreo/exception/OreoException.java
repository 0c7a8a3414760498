/*
 * Abstract checked base that the oreo exceptions extend. Its four constructors pass message and
 * cause straight to Exception, so callers can catch these failures through this one type.
 */
package com.tmall.oreo.exception;

/**
 * Oreo 基础异常类
 *
 *
 */
public abstract class OreoException extends Exception {

    public OreoException() {
        super();
    }

    public OreoException(String detailMsg) {
        super(detailMsg);
    }

    public OreoException(String detailMsg, Throwable throwable) {
        super(detailMsg, throwable);
    }

    public OreoException(Throwable throwable) {
        super(throwable);
    }
}
