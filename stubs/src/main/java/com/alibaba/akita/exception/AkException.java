// Stand-in for the akita library's base error of an API call (not served).
package com.alibaba.akita.exception;

public class AkException extends Exception {

    public AkException(String message) {
        super(message);
    }
}
