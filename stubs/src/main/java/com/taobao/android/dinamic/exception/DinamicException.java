// Stand-in for the Dinamic template engine's registration error (com.taobao.android.dinamic.exception): an empty name or a missing handler.
package com.taobao.android.dinamic.exception;

public class DinamicException extends Exception {
    public DinamicException(String message) {
        super(message);
    }
}
