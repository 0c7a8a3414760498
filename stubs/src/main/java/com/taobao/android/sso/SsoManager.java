// Stand-in for the SSO SDK's account-sharing manager com.taobao.android.sso.SsoManager: its callers name only its refusal.
package com.taobao.android.sso;

public class SsoManager {

    /** This app may not read or write the accounts that other apps share. */
    public static class UnauthorizedAccessException extends Exception {

        public UnauthorizedAccessException(String message) {
            super(message);
        }
    }
}
