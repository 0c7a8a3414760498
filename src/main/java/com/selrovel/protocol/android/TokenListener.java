/*
 * Callbacks a server configuration implements for token handling. ReceiveService calls
 * tokenInvalid and tokenRequired from matching intents. The other methods supply the auth URI and
 * the URIs exempt from auth, and receive the auth outcome as OK or SERVER_ERROR.
 */
package com.selrovel.protocol.android;

import com.taobao.verify.Verifier;

import java.util.List;

public interface TokenListener {
    Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    enum AuthResult {
        OK,
        SERVER_ERROR;

        AuthResult() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    void tokenInvalid();

    void tokenRequired();

    String authUri();

    List<String> noAuthUris();

    void tokenAuthResult(AuthResult result);

}
