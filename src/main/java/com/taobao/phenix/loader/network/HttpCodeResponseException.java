/*
 * Network error that carries the non-OK HTTP status that caused it.
 */
package com.taobao.phenix.loader.network;

public class HttpCodeResponseException extends NetworkResponseException {
    public HttpCodeResponseException(int code) {
        super(code, "Failed Http Code");
    }
}
