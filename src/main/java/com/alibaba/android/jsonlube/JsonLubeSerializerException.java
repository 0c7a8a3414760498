/*
 * Checked exception for serialize errors; the argument constructor keeps the failing exception as
 * its cause.
 */
package com.alibaba.android.jsonlube;

/**
 * To tell the serialize error
 */
public class JsonLubeSerializerException extends Exception {

    public JsonLubeSerializerException() {
        super();
    }

    public JsonLubeSerializerException(Exception e) {
        super(e);
    }
}
