/*
 * Checked error for an oreo whose degraded bake is not supported; the message quotes the oreo
 * name.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识不支持降级渲染的异常
 *
 */
public class OreoDegradeNotSupportException extends OreoException {

    public OreoDegradeNotSupportException(String oreoName) {
        super("Degrade bake oreo \"" + oreoName + "\" not supported.");
    }

}
