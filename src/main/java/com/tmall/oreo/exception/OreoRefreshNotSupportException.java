/*
 * Checked error saying an engine cannot refresh oreos, naming both the engine and the target oreo
 * in the message.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识引擎不支持刷新的异常
 *
 */
public class OreoRefreshNotSupportException extends OreoException {

    public OreoRefreshNotSupportException(String engineName, String oreoName) {
        super(engineName + " do not support refresh oreo. Target \"" + oreoName + "\"");
    }

}
