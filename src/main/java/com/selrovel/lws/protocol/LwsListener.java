/*
 * Callback interface for connection events: control data, ping and pong, re-authentication,
 * session refresh, handshake completion and failure with a message.
 */
package com.selrovel.lws.protocol;

import com.taobao.verify.Verifier;

public interface LwsListener {

    public static final Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

    public void onControl(byte[] data);

    public void onPing();

    public void onPong();

    public void reAuth();

    public void refreshSession();

    public void onHandshakeDone();

    public void onFailed(String errorMessage);
}
