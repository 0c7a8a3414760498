// Stand-in for the SSO SDK's com.taobao.android.sso.CalledFromWrongThreadException: a blocking SSO call made on the main thread.
package com.taobao.android.sso;

public class CalledFromWrongThreadException extends RuntimeException {

    public CalledFromWrongThreadException() {
        super("SSO login must not run on the main thread");
    }
}
