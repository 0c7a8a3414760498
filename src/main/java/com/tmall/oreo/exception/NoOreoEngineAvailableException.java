/*
 * Checked error thrown when no engine can be found for an oreo; the message quotes its name.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识找不到对应的引擎的异常
 *
 *
 */
public class NoOreoEngineAvailableException extends OreoException {

    public NoOreoEngineAvailableException(String oreoName) {
        super("Could not find an engine to bake oreo \"" + oreoName + "\"");
    }

}
