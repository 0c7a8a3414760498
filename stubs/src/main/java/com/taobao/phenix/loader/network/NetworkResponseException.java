// Stand-in for Phenix's NetworkResponseException (image engine): a network answer that carries no image, with its code.
package com.taobao.phenix.loader.network;

public class NetworkResponseException extends Exception {
    public NetworkResponseException(int httpCode, String message) {
        super(message + " (" + httpCode + ")");
    }
}
