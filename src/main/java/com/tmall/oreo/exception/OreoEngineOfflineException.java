/*
 * Checked error signalling that the named engine is offline right now, with that name in the
 * message.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识引擎离线状态的异常
 *
 */
public class OreoEngineOfflineException extends OreoException {

    public OreoEngineOfflineException(String engineName) {
        super("OreoEngine " + engineName + " is offline right now.");
    }

}
