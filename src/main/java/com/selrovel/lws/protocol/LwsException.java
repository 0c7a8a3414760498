/*
 * Checked IOException subtype raised for protocol failures.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

import java.io.IOException;

public class LwsException extends IOException {

    private static final long serialVersionUID = 4511006460650708967L;

    public LwsException(String message)
    {
        super(message);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Keeps the given message and attaches the cause through initCause, which is allowed because
     * the message-only super constructor leaves the cause unset.
     */
    public LwsException(String message , Throwable cause){
        super(message);
        initCause(cause);
    }

    public LwsException(Throwable cause) {
        super(cause == null ? null : cause.toString());
        initCause(cause);
    }
}
