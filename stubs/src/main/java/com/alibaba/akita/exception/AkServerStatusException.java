// Stand-in for the akita library's error of a server that answered a failure status (not served).
package com.alibaba.akita.exception;

public class AkServerStatusException extends AkException {

    public AkServerStatusException(String message) {
        super(message);
    }
}
