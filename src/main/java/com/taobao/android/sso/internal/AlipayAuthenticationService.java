/*
 * Subclass of AuthenticationService that adds no behavior, so it binds clients exactly as its
 * parent does.
 */
package com.taobao.android.sso.internal;

import com.taobao.verify.Verifier;

public class AlipayAuthenticationService extends AuthenticationService {
    public AlipayAuthenticationService() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
