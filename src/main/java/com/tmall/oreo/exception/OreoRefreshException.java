/*
 * Checked error raised when an engine's refresh fails; the message is the engine name followed by
 * the given detail.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识执行刷新时的异常
 *
 *
 */
public class OreoRefreshException extends OreoException {

    public OreoRefreshException(String engineName, String detailMsg) {
        super(engineName + " refresh exception. " + detailMsg);
    }

}
