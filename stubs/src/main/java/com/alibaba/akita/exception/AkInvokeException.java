// Stand-in for the akita library's error of a call that could not be made (not served).
package com.alibaba.akita.exception;

public class AkInvokeException extends AkException {

    public AkInvokeException(String message) {
        super(message);
    }
}
