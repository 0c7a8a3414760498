package com.taobao.ju.android.sdk.exception;

/**
 * JuException for a response that lacks an expected field.
 */
public class JuResponseFieldLostException extends JuException {

    /**
     * Only the inherited no-argument constructor exists, so errorSize is 0 and the message fields
     * keep their defaults.
     */
    private static final long serialVersionUID = 6423239303785266541L;

}
