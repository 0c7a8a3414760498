// Stand-in for the security SDK's (securityjni) StubException: thrown where the native security library would answer.
package com.taobao.securityjni.errors;

public class StubException extends RuntimeException {
    public StubException() {
        super("the native security library is not loaded");
    }
}
