// Stand-in for com.taobao.android.sso.v2.launch.exception.SSOException: sign-in through another app failed.
package com.taobao.android.sso.v2.launch.exception;

public class SSOException extends Exception {

    public SSOException(String message) {
        super(message);
    }
}
