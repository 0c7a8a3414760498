package com.alibaba.android.jsonlube;

/**
 * To tell the parse error
 */
public class JsonLubeParseException extends Exception {

    public JsonLubeParseException() {
        super();
    }

    /**
     * Keeps the underlying exception as the cause, so its stack trace survives.
     */
    public JsonLubeParseException(Exception e) {
        super(e);
    }
 }
