// Stand-in for the Weex SDK's runtime error (com.taobao.weex.common).
package com.taobao.weex.common;

public class WXRuntimeException extends RuntimeException {
    public WXRuntimeException(String message) {
        super(message);
    }
}
