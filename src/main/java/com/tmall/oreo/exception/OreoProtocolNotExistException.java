/*
 * Checked error for a protocol name that does not exist, quoting that protocol in the message.
 */
package com.tmall.oreo.exception;

/**
 * 用于标识协议不存在的异常
 *
 */
public class OreoProtocolNotExistException extends OreoException {

    public OreoProtocolNotExistException(String protocol) {
        super("Oreo protocol \"" + protocol + "\" not exist");
    }

}
